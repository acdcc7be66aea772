/*
 * JSF bean that lazily creates a DwSynchronizeProcess for the current user session and runs it on
 * actionSynchronize. It turns the result into faces messages and into the navigation outcome
 * success or failure; actionInit returns the outcome dwSynchronize.
 */
package br.com.ixrenix.kdd.dw.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.kdd.dw.processes.DwSynchronizeProcess;

public class DwSynchronizeView extends BeanSessionBasic {

	public static final String FACES_VIEW_SYNCHRONIZE = "dwSynchronize";

	private DwSynchronizeProcess currentProcess = null;

	public DwSynchronizeView() {
		super();
	}

	/**
	 * Creates the process on the first call and keeps it; if creation fails, the errors go to
	 * faces messages, null is returned, and the next call tries again.
	 */
	public DwSynchronizeProcess getCurrentProcess() {
		if (currentProcess == null)
			try {
				// get Process using its name
				currentProcess = (DwSynchronizeProcess) this.getApplicationBean()
						.getProcessManager().createProcessByName(
								DwSynchronizeProcess.PROCESS_NAME,
								this.getUserSessionBean().getUserSession());

			} catch (ProcessException e) {
				FacesUtils.addErrorMsgs(e.getErrorList());
			}

		return currentProcess;
	}

	public String actionInit() {
		return FACES_VIEW_SYNCHRONIZE;
	}

	public String actionSynchronize() {
		// Returns failure without running anything when no process could be created.
		if (this.getCurrentProcess() == null) {
			return "failure";
		}
		if (this.getCurrentProcess().runProcess()) {

			FacesUtils.addInfoMsg("A sincronização foi realizada com SUCESSO");
			FacesUtils.addInfoMsgs(this.getCurrentProcess()
					.getMessageList());

			// The messages are cleared once shown, so they are not displayed again before the next
			// run.
			this.getCurrentProcess().getMessageList().clear();
			return "success";
		} else {

			FacesUtils
					.addErrorMsg("Falha ao sincronizar o Data Warehouse");
			FacesUtils.addErrorMsgs(this.getCurrentProcess()
					.getMessageList());

			this.getCurrentProcess().getMessageList().clear();
			return "failure";
		}

	}

	public void doReset() throws BusinessException, Exception {

	}

	public void doReload() throws BusinessException, Exception {

	}
}
