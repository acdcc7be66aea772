/*
 * Stand-in for the maker's framework, which is not in this repository: an error that carries the messages
 * to show the user.
 */
package br.com.ixrenix.framework.core.exception;

public class BusinessException extends Exception {

	private final MessageList errorList;

	public BusinessException(MessageList errorList) {
		super(errorList.toString());
		this.errorList = errorList;
	}

	public MessageList getErrorList() {
		return errorList;
	}
}
