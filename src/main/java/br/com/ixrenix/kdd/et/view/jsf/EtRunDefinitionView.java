/*
 * JSF bean for the page named by FACES_VIEW_RUN_DEFINITION. It lazily creates one
 * EtRunDefinitionProcess for the user session, loads the definitions to display through it, and
 * runs it on request. Messages from the process are copied into Faces messages and then cleared
 * from the process.
 */
package br.com.ixrenix.kdd.et.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.kdd.et.processes.EtRunDefinitionProcess;

public class EtRunDefinitionView extends BeanSessionBasic {
	
	public final static String FACES_VIEW_RUN_DEFINITION = "etRunDefinition";
	
	public EtRunDefinitionView() {
		super();
	}
			
	private EtRunDefinitionProcess currentProcess = null;
	
	/**
	 * Cria o processo na primeira chamada.
	 * @return
	 */
	public EtRunDefinitionProcess getCurrentProcess() {
		// If creation fails, its errors are shown and null is returned; the next call tries again.
		// doView and actionRun stop when they get null.
		if (currentProcess == null) {
			try {
				currentProcess = (EtRunDefinitionProcess)getApplicationBean()
													.getProcessManager()
														.createProcessByName(
																EtRunDefinitionProcess.PROCESS_NAME, 
																	getUserSessionBean().getUserSession());
			} catch (ProcessException e) {
				FacesUtils.addErrorMsgs(e.getErrorList());
			}
		}
		return currentProcess;
	}

	public String actionInit() {
		return FACES_VIEW_RUN_DEFINITION;
	}

	private IEntityList definitions = null;
	
	public IEntityList getDefinitions() {
		return definitions;
	}

	/**
	 * True once a list has been loaded, even an empty one; call getSize only when this is true,
	 * because it reads the list without a null check.
	 */
	public boolean isHasDefinitions() {
		if (definitions != null) {
			return true;
		}
		return false;
	}
	
	public int getSize() {
		return definitions.size();
	}

	public void doView() {
		if (getCurrentProcess() == null) {
			return;
		}
		try {
			// Clearing first forces a fresh query on every view, instead of reusing a list the
			// process still holds.
			getCurrentProcess().clearDefinitions();
			definitions = getCurrentProcess().retrieveEtDefinitions();
		} catch (BusinessException e) {
			FacesUtils.addErrorMsgs(e.getErrorList());
		}
	}
	
	public String actionRun() {
		if (getCurrentProcess() == null) {
			return "failure";
		}
		if (getCurrentProcess().runProcess()) {
			FacesUtils.addInfoMsgs(getCurrentProcess().getMessageList());
			// Clearing after copying stops the same messages from showing again on the next
			// action; the returned "success" or "failure" drives navigation.
			getCurrentProcess().getMessageList().clear();
			return "success";
		} 
		FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
		getCurrentProcess().getMessageList().clear();
		return "failure"; 
	}

	@Override
	public void doReset() throws BusinessException, Exception {
	}

	@Override
	public void doReload() throws BusinessException, Exception {
	}

	
	
}
