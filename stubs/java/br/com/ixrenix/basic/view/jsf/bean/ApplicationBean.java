/*
 * Stand-in for the maker's framework, which is not in this repository: the application's bean, which hands
 * the pages the process manager of the wiring.
 */
package br.com.ixrenix.basic.view.jsf.bean;

import br.com.ixrenix.framework.core.process.ProcessManager;

public class ApplicationBean {

	private ProcessManager processManager;

	public ProcessManager getProcessManager() {
		return processManager;
	}

	public void setProcessManager(ProcessManager processManager) {
		this.processManager = processManager;
	}
}
