/*
 * Drives a three-step definition wizard from JSF around a single SourceDefineProcess, which is
 * created on first use and kept in the bean. Each action calls one step on the process and returns
 * a navigation outcome. The outcomes sourceDefine2 and sourceDefine3 chain the steps in the order
 * pass 1, pass 2, pass 3. After each step the process's messages are copied into faces messages
 * and emptied.
 */
package br.com.ixrenix.kdd.source.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.kdd.source.processes.SourceDefineProcess;

public class SourceDefineView
extends BeanSessionBasic {


	public static final String FACES_VIEW_PASS_1="sourceDefine1";
	public static final String FACES_VIEW_PASS_2="sourceDefine2";
	public static final String FACES_VIEW_PASS_3="sourceDefine3";

	private SourceDefineProcess currentProcess=null;

	public SourceDefineView() {
		super();
	}//constructor

	public void doReload() throws BusinessException, Exception {
	}//end doReload()

	public void doReset() throws BusinessException, Exception {
	}

	public SourceDefineProcess getCurrentProcess() {
		// Creation happens only while the field is null; if it throws, the errors are queued and
		// null is returned, so the next call tries again.
		if(currentProcess==null) {
			try {
				currentProcess=(SourceDefineProcess)getApplicationBean().getProcessManager().createProcessByName(SourceDefineProcess.PROCESS_NAME,getUserSessionBean().getUserSession());
			} catch(ProcessException e) {
				FacesUtils.addErrorMsgs(e.getErrorList());
			}//catch
		}//if
		return currentProcess;
	}

	public String actionPass1() {
		if(getCurrentProcess()==null) {
			return "failure";
		}//if
		// The result is discarded, so failure is detected only through the message list, where any
		// message at all counts as an error.
		getCurrentProcess().getTablesName();
		if(getCurrentProcess().getMessageList().size()>0) {
			FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
			// Cleared because the same process serves the later steps, whose checks would
			// otherwise see these old messages.
			getCurrentProcess().getMessageList().clear();
			return "failure";
		}//if		
		return FACES_VIEW_PASS_2;
	}//actionPass1

	public String actionPass2() {
		if(getCurrentProcess()==null) {
			return "failure";
		}//if
		getCurrentProcess().getFields();
		if(getCurrentProcess().getMessageList().size()>0) {
			FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			return "failure";
		}//if		
		return FACES_VIEW_PASS_3;
	}//actionPass2

	public String actionPass3() {
		if(getCurrentProcess()==null) {
			return "failure";
		}//if
		if(getCurrentProcess().runProcess()) {
			FacesUtils.addInfoMsg("A seleção foi persistida com SUCESSO");
			FacesUtils.addInfoMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			return "success";						
		} else {
			FacesUtils.addErrorMsg("Falha ao persistir a seleção");
			FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			return "failure";
		}//else
	}//actionPass3
	
}//class SourceDefineView
