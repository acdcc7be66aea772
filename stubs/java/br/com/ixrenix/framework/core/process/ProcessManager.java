/*
 * Stand-in for the maker's framework, which is not in this repository: creates a new process of the name the
 * wiring registers it under, for one user's session.
 */
package br.com.ixrenix.framework.core.process;

import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceManager;
import br.com.ixrenix.framework.security.UserSession;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class ProcessManager implements ApplicationContextAware {

	private ApplicationContext applicationContext;
	private ServiceManager serviceManager;

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public ServiceManager getServiceManager() {
		return serviceManager;
	}

	public void setServiceManager(ServiceManager serviceManager) {
		this.serviceManager = serviceManager;
	}

	public ProcessBasic createProcessByName(String processName, UserSession userSession) throws ProcessException {
		try {
			ProcessBasic process = applicationContext.getBean(processName, ProcessBasic.class);
			process.join(this, userSession);
			return process;
		} catch (BeansException e) {
			throw new ProcessException(MessageList.createSingleInternalError(e));
		}
	}
}
