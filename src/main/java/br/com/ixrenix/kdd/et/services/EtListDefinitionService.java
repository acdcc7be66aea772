/*
 * Lists EtDefinition entities by their nextRunDate, using the start and end dates passed as
 * arguments, ordered by that date. It builds one query condition from the two dates, each turned
 * to text by CalendarUtils.formatDate. It then hands the condition to QueryService as a child call
 * that shares this serviceData, and adds the resulting entity list as its own output, which
 * EtRunDefinitionProcess reads as the first output. A BusinessException is rethrown as a
 * ServiceException with the same error list; any other exception becomes a single internal error.
 */
package br.com.ixrenix.kdd.et.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.crud.services.QueryCondiction;
import br.com.ixrenix.framework.crud.services.QueryService;
import br.com.ixrenix.kdd.et.entities.EtDefinition;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EtListDefinitionService extends ServiceBasic {

	public static String SERVICE_NAME = "EtListDefinitionService";
	
	public static final String IN_START_DATE = "startDate";
	
	public static final String IN_END_DATE = "endDate";
	
	public EtListDefinitionService() {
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
			Calendar inStartDate = (Calendar)serviceData.getArgumentList().getProperty(IN_START_DATE);
			Calendar inEndDate = (Calendar)serviceData.getArgumentList().getProperty(IN_END_DATE);
			List<QueryCondiction> condictions = new ArrayList<QueryCondiction>();
			// The condition works on the nextRunDate property, with the formatted start date and
			// end date as its two values; both arguments are cast and used without a null check.
			QueryCondiction condiction = new QueryCondiction(getServiceManager().getEntityManager(), EtDefinition.class, "nextRunDate", 10, CalendarUtils.formatDate(inStartDate), CalendarUtils.formatDate(inEndDate));
			condictions.add(condiction);
			log.debug("Executando a consulta");
			ServiceData sd = new ServiceData(QueryService.SERVICE_NAME,serviceData);
			sd.getArgumentList().setProperty(QueryService.IN_ENTITY_TYPE,EtDefinition.class);
			sd.getArgumentList().setProperty(QueryService.IN_QUERY_CONDICTIONS,condictions);
			// Ordering by nextRunDate returns the definitions earliest due first.
			sd.getArgumentList().setProperty(QueryService.IN_ORDER_EXPRESSION_OPT,"entity.nextRunDate");
			getServiceManager().execute(sd);
			serviceData.getOutputData().add(sd.getOutputData(QueryService.OUT_ENTITY_LIST));
		} catch (BusinessException e) {
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		} catch (Exception e) {
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
	}
	
}
