/*
 * Stand-in for the maker's framework, which is not in this repository: the error a service ends with.
 */
package br.com.ixrenix.framework.core.service;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;

public class ServiceException extends BusinessException {

	public ServiceException(MessageList errorList) {
		super(errorList);
	}
}
