/*
 * Takes a list of EtDefinition entities and, for each one, moves its nextRunDate forward by the
 * period held in its frequency entity, then saves it with UtilsCrud.update, passing this
 * serviceData along. After the loop it adds the RUN_SUCCESS info message, even when the list is
 * empty. Business errors are rethrown with their error list. Any other exception becomes one
 * internal error, including a missing list, because the for-each then throws.
 */
package br.com.ixrenix.kdd.et.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.framework.crud.services.UtilsCrud;

import java.util.Calendar;

public class EtRunDefinitionService extends ServiceBasic {

	public static String SERVICE_NAME = "EtRunDefinitionService";
	
	public static final String IN_ET_DEFINITION_LIST = "etDefinitionList";
	
	public EtRunDefinitionService() {
		super();
	}

	public String getServiceName() {
		return SERVICE_NAME;
	}

	/**
	 * 
	 * @throws br.com.ixrenix.framework.core.service.ServiceException
	 */
	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			log.debug("Preparando os argumentos");
			IEntityList inEtDefinitionList = (IEntityList)serviceData.getArgumentList().getProperty(IN_ET_DEFINITION_LIST);
			
			log.debug("Executa as transformações");
			for (IEntity etDefinition : inEtDefinitionList) {
				log.debug("Analisando todas as definições e agrupando as definições que obtém dados de uma mesma linha da origem");
				
				log.debug("Executando a transformação:" + etDefinition);
				
				//TODO - executar
				log.debug("Obtem o item de dado de origem");
				log.debug("Aplica todas as funções de transformação definidas");
				log.debug("Armazena o resultado no item de dado de estágio");
				
				log.debug("Incrementando a próxima execução");
				Calendar nextRunDate = etDefinition.getProperty("nextRunDate").getValue().getAsCalendar();
				int unit = etDefinition.getProperty("frequency").getValue().getAsEntity().getProperty("unit").getValue().getAsInteger();
				int amount = etDefinition.getProperty("frequency").getValue().getAsEntity().getProperty("amount").getValue().getAsInteger();
				// unit is used as a Calendar field number and amount as the count to add; with
				// unit Calendar.MONTH (2) and amount 1, a nextRunDate of 31 January becomes the
				// last day of February, because Calendar.add clamps the day.
				nextRunDate.add(unit, amount);
				// Updates run one entity at a time, so a failure partway stops the loop after the
				// earlier entities have already been passed to update.
				UtilsCrud.update(getServiceManager(), etDefinition, serviceData);
			}
			
			log.debug("Serviço terminado");
			addInfoMessage(serviceData, "RUN_SUCCESS", new Object[0]);
			
		} catch (BusinessException e) {
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		} catch (Exception e) {
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
	}
	
}
