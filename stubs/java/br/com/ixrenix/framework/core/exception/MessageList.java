/*
 * Stand-in for the maker's framework, which is not in this repository: a list of message texts. A message's
 * text is read from the bundle named after the class that raises it (Class.properties beside the class), by
 * its key, with its arguments put in by MessageFormat.
 */
package br.com.ixrenix.framework.core.exception;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

public class MessageList extends ArrayList<String> {

	private boolean transactionSuccess;

	public static MessageList create(Class<?> source, String key, Object... args) {
		ResourceBundle bundle = ResourceBundle.getBundle(source.getName(), Locale.getDefault(), source.getClassLoader(),
				ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
		MessageList result = new MessageList();
		result.add(MessageFormat.format(bundle.getString(key), args));
		return result;
	}

	public static MessageList createSingleInternalError(Exception e) {
		return create(MessageList.class, "INTERNAL_ERROR", String.valueOf(e));
	}

	public boolean isTransactionSuccess() {
		return transactionSuccess;
	}

	public void setTransactionSuccess(boolean transactionSuccess) {
		this.transactionSuccess = transactionSuccess;
	}
}
