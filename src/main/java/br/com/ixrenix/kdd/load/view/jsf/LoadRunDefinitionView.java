/*
 * Backs the JSF page for running load definitions and holds one LoadRunDefinitionProcess per
 * session bean. doView refreshes the definition list shown on the page. actionRun executes the
 * process, turns its messages into faces messages, and returns the navigation outcome.
 */
package br.com.ixrenix.kdd.load.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.kdd.load.processes.LoadRunDefinitionProcess;

public class LoadRunDefinitionView extends BeanSessionBasic {

	public static final String FACES_VIEW_RUN_DEFINITION = "loadRunDefinition";

	private LoadRunDefinitionProcess currentProcess = null;

	public LoadRunDefinitionProcess getCurrentProcess() {
		// The process is created once, on first use. If creation fails the errors go to the page
		// and null is returned, so each caller checks for null.
		if (currentProcess == null) {
			try {
				currentProcess = (LoadRunDefinitionProcess) getApplicationBean().getProcessManager().createProcessByName(LoadRunDefinitionProcess.PROCESS_NAME, getUserSessionBean().getUserSession());
			} 
			catch (ProcessException e) {
				FacesUtils.addErrorMsgs(e.getErrorList());
			}
		}
		return currentProcess;
	}

	public String actionInit() {
		return FACES_VIEW_RUN_DEFINITION;
	}
		
	private IEntityList definitions = null; 
	public	IEntityList getDefinitions() {
		return definitions;
	}
	
	public boolean isHasDefinitions(){
		if(definitions != null)
			return true;
		else
			return false;
	}
	
	/**
	 * Valid only after doView has loaded definitions.
	 */
	public int getSize(){
		return definitions.size();
	}
	
	public void doView() {
		if (getCurrentProcess() == null) {
			return;
		}
		try {
			// Clearing first forces a fresh query even when the process dates are unchanged.
			getCurrentProcess().clearDefinitions();
			definitions = getCurrentProcess().retrieveLoadDefinitions();
		} catch (BusinessException e) {
			FacesUtils.addErrorMsgs(e.getErrorList());
		}
	}

	public void doReload() throws BusinessException, Exception {
	}
	public void doReset() throws BusinessException, Exception {
	}
	
	public String actionRun() {
		
		String result = "";
		
		if( getCurrentProcess() == null ) {
			return "failure";
		}
		if( getCurrentProcess().runProcess() ) {
			FacesUtils.addInfoMsgs( getCurrentProcess().getMessageList() );
			// Messages are cleared after being copied so they are not shown again on the next
			// request.
			getCurrentProcess().getMessageList().clear();
			result = "success";
		} else {
			FacesUtils.addErrorMsgs( getCurrentProcess().getMessageList() );
			getCurrentProcess().getMessageList().clear();
			result = "failure";
		}
		
		return result;
	}
}
