/*
 * Stand-in for the maker's framework, which is not in this repository: runs the service named by a
 * ServiceData inside a transaction. A service run while another one's transaction is open (a ServiceData
 * with a parent) joins it. On return the transaction commits and the messages are marked as a successful
 * transaction; on an error it rolls back and the error goes on to the caller.
 */
package br.com.ixrenix.framework.core.service;

import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.crud.entity.EntityManager;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

public class ServiceManager implements ApplicationContextAware {

	private ApplicationContext applicationContext;
	private PlatformTransactionManager transactionManager;
	private EntityManager entityManager;

	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	public void setTransactionManager(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	public EntityManager getEntityManager() {
		return entityManager;
	}

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	public void execute(ServiceData serviceData) throws ServiceException {
		ServiceBasic service;
		try {
			service = applicationContext.getBean(serviceData.getServiceName(), ServiceBasic.class);
		} catch (BeansException e) {
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
		TransactionStatus status = transactionManager.getTransaction(TransactionDefinition.withDefaults());
		try {
			service.execute(serviceData);
		} catch (ServiceException | RuntimeException e) {
			transactionManager.rollback(status);
			throw e;
		}
		try {
			transactionManager.commit(status);
		} catch (RuntimeException e) {
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
		serviceData.getMessageList().setTransactionSuccess(true);
	}
}
