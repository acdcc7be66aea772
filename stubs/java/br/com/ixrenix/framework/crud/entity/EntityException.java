/*
 * Stand-in for the maker's framework, which is not in this repository: an error in reading, writing or
 * storing an entity.
 */
package br.com.ixrenix.framework.crud.entity;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;

public class EntityException extends BusinessException {

	public EntityException(MessageList errorList) {
		super(errorList);
	}

	public static EntityException internal(Exception e) {
		return new EntityException(MessageList.createSingleInternalError(e));
	}
}
