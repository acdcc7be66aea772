/*
 * Stand-in for the maker's framework, which is not in this repository: puts messages on the JSF page being
 * answered.
 */
package br.com.ixrenix.basic.view.jsf.util;

import br.com.ixrenix.framework.core.exception.MessageList;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

public class FacesUtils {

	public static void addInfoMsg(String message) {
		add(FacesMessage.SEVERITY_INFO, message);
	}

	public static void addErrorMsg(String message) {
		add(FacesMessage.SEVERITY_ERROR, message);
	}

	public static void addInfoMsgs(MessageList messages) {
		for (String message : messages) {
			addInfoMsg(message);
		}
	}

	public static void addErrorMsgs(MessageList messages) {
		for (String message : messages) {
			addErrorMsg(message);
		}
	}

	private static void add(FacesMessage.Severity severity, String message) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(severity, message, null));
	}
}
