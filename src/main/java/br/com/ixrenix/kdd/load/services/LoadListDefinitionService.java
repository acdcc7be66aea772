/*
 * Lists the load definitions whose nextRunDate lies in a window given by the caller. It reads the
 * two Calendar arguments and turns them into a single QueryCondiction on nextRunDate. It then
 * delegates the search to QueryService, ordered by nextRunDate. The resulting entity list is
 * appended to the caller's output data, where LoadRunDefinitionProcess reads it with
 * getFirstOutput.
 */
package br.com.ixrenix.kdd.load.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.crud.services.QueryCondiction;
import br.com.ixrenix.framework.crud.services.QueryService;
import br.com.ixrenix.kdd.load.entities.LoadDefinition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LoadListDefinitionService extends ServiceBasic {

	static public String SERVICE_NAME = "LoadListDefinitionService";
	@Override
	public String getServiceName() {
		return SERVICE_NAME;
	}
	
	// Argumentos de entrada do servico
	public static final String IN_START_DATE = "startDate";
	public static final String IN_END_DATE = "endDate";
    
	@Override
	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			log.debug("Preparando os argumentos");

			Calendar inStartDate    = (Calendar) serviceData.getArgumentList().getProperty( IN_START_DATE );
			Calendar inEndDate    = (Calendar) serviceData.getArgumentList().getProperty( IN_END_DATE );

			// Constroi as condicoes de consulta
			List<QueryCondiction> condictions = new ArrayList<QueryCondiction>();

			QueryCondiction condiction;
			// Operador 10: nextRunDate entre as datas inicial e final
			condiction = new QueryCondiction(getServiceManager().getEntityManager(), LoadDefinition.class, "nextRunDate", 10,CalendarUtils.formatDate(inStartDate),CalendarUtils.formatDate(inEndDate));
			condictions.add(condiction);
			
			log.debug("Executando a consulta");
			
			// Executa o servico de consulta
	    	ServiceData sd = new ServiceData(QueryService.SERVICE_NAME, serviceData);
	    	sd.getArgumentList().setProperty(QueryService.IN_ENTITY_TYPE, LoadDefinition.class);
	    	sd.getArgumentList().setProperty(QueryService.IN_QUERY_CONDICTIONS, condictions);
	    	sd.getArgumentList().setProperty(QueryService.IN_ORDER_EXPRESSION_OPT, "entity.nextRunDate");
	    	getServiceManager().execute(sd);
	    	// Only the OUT_ENTITY_LIST output of the query is forwarded, and it is added to this
	    	// service's own output list rather than replacing it.
	    	serviceData.getOutputData().add(sd.getOutputData(QueryService.OUT_ENTITY_LIST));
		}
	    // Tratamento da excecao BusinessException 
		catch (BusinessException e) {
			// Registra o erro e propaga para o processo
			log.fatal(e.getErrorList());
			// BusinessException must be caught before Exception. Its error list is carried over
			// unchanged, while any other failure becomes a single internal error inside the
			// ServiceException.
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
