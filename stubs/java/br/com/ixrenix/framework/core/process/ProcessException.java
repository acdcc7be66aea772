/*
 * Stand-in for the maker's framework, which is not in this repository: the error of a process that could not
 * be created.
 */
package br.com.ixrenix.framework.core.process;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;

public class ProcessException extends BusinessException {

	public ProcessException(MessageList errorList) {
		super(errorList);
	}
}
