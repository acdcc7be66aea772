/*
 * Stand-in for the maker's framework, which is not in this repository: the base of every process, joined by
 * the process manager that creates it to that manager and to the user's session.
 */
package br.com.ixrenix.framework.core.process;

import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.security.UserSession;

public abstract class ProcessBasic {

	protected MessageList messageList = new MessageList();

	protected ProcessManager processManager;

	private UserSession userSession;

	public abstract String getProcessName();

	public MessageList getMessageList() {
		return messageList;
	}

	public ProcessManager getProcessManager() {
		return processManager;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	void join(ProcessManager processManager, UserSession userSession) {
		this.processManager = processManager;
		this.userSession = userSession;
	}
}
