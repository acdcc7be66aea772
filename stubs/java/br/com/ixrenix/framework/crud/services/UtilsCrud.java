/*
 * Stand-in for the maker's framework, which is not in this repository: creates, retrieves and stores
 * entities through their DAOs. Given a ServiceData, a call joins that service's transaction; given null, it
 * runs in a transaction of its own.
 */
package br.com.ixrenix.framework.crud.services;

import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceManager;
import br.com.ixrenix.framework.crud.entity.Entity;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.IEntity;

public class UtilsCrud {

	public static IEntity create(ServiceManager serviceManager, Class<?> type, ServiceData serviceData) throws EntityException {
		try {
			return new Entity(type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw EntityException.internal(e);
		}
	}

	public static IEntity retrieve(ServiceManager serviceManager, Class<?> type, long id, ServiceData serviceData) throws EntityException {
		Object object;
		try {
			object = serviceManager.getEntityManager().getDao(type).retrieve(id);
		} catch (RuntimeException e) {
			throw EntityException.internal(e);
		}
		if (object == null) {
			throw new EntityException(MessageList.create(UtilsCrud.class, "NOT_FOUND", type.getSimpleName(), String.valueOf(id)));
		}
		return new Entity(object);
	}

	public static void update(ServiceManager serviceManager, IEntity entity, ServiceData serviceData) throws EntityException {
		try {
			serviceManager.getEntityManager().getDao(entity.getInfo().getType()).update(entity.getObject());
		} catch (RuntimeException e) {
			throw EntityException.internal(e);
		}
	}
}
