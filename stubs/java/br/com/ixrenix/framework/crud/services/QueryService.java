/*
 * Stand-in for the maker's framework, which is not in this repository: lists the stored entities of a class
 * that meet all the conditions, in the order of an HQL expression on the alias "entity".
 */
package br.com.ixrenix.framework.crud.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.Entity;
import br.com.ixrenix.framework.crud.entity.EntityList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryService extends ServiceBasic {

	public static final String SERVICE_NAME = "QueryService";
	public static final String IN_ENTITY_TYPE = "entityType";
	public static final String IN_QUERY_CONDICTIONS = "queryCondictions";
	public static final String IN_ORDER_EXPRESSION_OPT = "orderExpression";
	public static final int OUT_ENTITY_LIST = 0;

	public String getServiceName() {
		return SERVICE_NAME;
	}

	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			Class<?> type = (Class<?>) serviceData.getArgumentList().getProperty(IN_ENTITY_TYPE);
			List<QueryCondiction> condictions = (List<QueryCondiction>) serviceData.getArgumentList().getProperty(IN_QUERY_CONDICTIONS);
			String order = (String) serviceData.getArgumentList().getProperty(IN_ORDER_EXPRESSION_OPT);
			StringBuilder where = new StringBuilder();
			Map<String, Object> parameters = new HashMap<String, Object>();
			for (QueryCondiction condiction : condictions) {
				where.append(where.length() > 0 ? " and " : "").append(condiction.toHql("p" + parameters.size(), parameters));
			}
			EntityList result = new EntityList();
			for (Object object : getServiceManager().getEntityManager().getDao(type).list(where.toString(), parameters, order)) {
				result.add(new Entity(object));
			}
			serviceData.getOutputData().add(result);
		} catch (BusinessException e) {
			throw new ServiceException(e.getErrorList());
		} catch (RuntimeException e) {
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
	}
}
