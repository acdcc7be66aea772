/*
 * Stand-in for the maker's framework, which is not in this repository: the name of the service to run, its
 * arguments, its outputs in the order the service adds them, and its messages. A ServiceData with a parent is
 * run by a service inside the parent's transaction.
 */
package br.com.ixrenix.framework.core.service;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceData {

	private final String serviceName;
	private final ArgumentList argumentList = new ArgumentList();
	private final List<Object> outputData = new ArrayList<Object>();
	private final MessageList messageList = new MessageList();

	public ServiceData(String serviceName, ServiceData parent) {
		this.serviceName = serviceName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public ArgumentList getArgumentList() {
		return argumentList;
	}

	public List<Object> getOutputData() {
		return outputData;
	}

	public Object getOutputData(int index) {
		return outputData.get(index);
	}

	public Object getFirstOutput() {
		return outputData.get(0);
	}

	public MessageList getMessageList() {
		return messageList;
	}

	public static class ArgumentList {
		private final Map<String, Object> properties = new HashMap<String, Object>();

		public void setProperty(String name, Object value) {
			properties.put(name, value);
		}

		/**
		 * The argument given under the name, or null; the signature lets an argument list report an error of its own.
		 */
		public Object getProperty(String name) throws BusinessException {
			return properties.get(name);
		}
	}
}
