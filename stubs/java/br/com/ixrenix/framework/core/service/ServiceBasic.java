/*
 * Stand-in for the maker's framework, which is not in this repository: the base of every service. The
 * wiring registers each service under its SERVICE_NAME and hands it the service manager.
 */
package br.com.ixrenix.framework.core.service;

import br.com.ixrenix.framework.core.exception.MessageList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class ServiceBasic {

	protected final Log log = LogFactory.getLog(getClass());

	private ServiceManager serviceManager;

	public abstract String getServiceName();

	public abstract void execute(ServiceData serviceData) throws ServiceException;

	public ServiceManager getServiceManager() {
		return serviceManager;
	}

	public void setServiceManager(ServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}

	protected void addInfoMessage(ServiceData serviceData, String key, Object[] args) {
		serviceData.getMessageList().addAll(MessageList.create(getClass(), key, args));
	}
}
