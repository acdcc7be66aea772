/*
 * Runs each load definition in the given list and schedules its next run. For every entity it
 * reads the frequency entity's unit and amount, moves the nextRunDate Calendar forward with
 * Calendar.add, and persists the definition with UtilsCrud.update using the caller's service data.
 * After the loop it adds the RUN_SUCCESS info message. An empty list skips the loop and still
 * reports success.
 */
package br.com.ixrenix.kdd.load.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.framework.crud.services.UtilsCrud;

import java.util.Calendar;

public class LoadRunDefinitionService extends ServiceBasic {

	static public String SERVICE_NAME = "LoadRunDefinitionService";
	@Override
	public String getServiceName() {
		return SERVICE_NAME;
	}
	
	// Argumentos de entrada do servico
	public static final String IN_LOAD_DEFINITION_LIST = "loadDefinitionList";

	@Override
	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			log.debug("Preparando os argumentos");

			IEntityList inLoadDefinitionList = (IEntityList) serviceData.getArgumentList().getProperty( IN_LOAD_DEFINITION_LIST );

			log.debug("Executa os povoamentos");
			for(IEntity loadDefinition : inLoadDefinitionList)
			{
				log.debug(new StringBuilder()
					.append("Executando a povoamento:").append(loadDefinition)
					.toString());
				
				log.debug("Obtem a conexão dado de estágio");
				// rever a logica para identificar o tipo da conexao
				
				log.debug("Aplica a função de povoamento definida");
				log.debug("Armazena o resultado na conexão do Dw");
				log.debug("Incrementando a próxima execução");
				Calendar nextRunDate = loadDefinition.getProperty("nextRunDate").getValue().getAsCalendar();
				
				// unit is used as a Calendar field constant and amount as the count to add. For
				// example, unit Calendar.DAY_OF_MONTH with amount 7 moves nextRunDate seven days
				// ahead.
				int unit = loadDefinition.getProperty("frequency").getValue().getAsEntity().getProperty("unit").getValue().getAsInteger();
				int   amount = loadDefinition.getProperty("frequency").getValue().getAsEntity().getProperty("amount").getValue().getAsInteger();
				nextRunDate.add(unit, amount);
				
				// A failure on any definition ends the loop and is rethrown as a ServiceException,
				// so RUN_SUCCESS is added only when every definition was updated.
				UtilsCrud.update(getServiceManager(), loadDefinition, serviceData);
			}
			
			log.debug("Serviço terminado");
    		addInfoMessage(serviceData, "RUN_SUCCESS", new Object[0]);
		}
	    // Tratamento da excecao BusinessException 
		catch (BusinessException e) {
			// Registra o erro e propaga para o processo
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		}
		// Tratamento da erros inesperados
		catch (Exception e) {
			// Registra o erro e propaga para o processo
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}

	}

}
