/*
 * Backing bean for the page that runs a query and saves its result. The work is delegated to an
 * OlapExecuteProcess created on first use. actionRun and actionSave call the process and copy its
 * messages into Faces messages, as info on success or as errors on failure. They clear the
 * process's message list so nothing is shown twice. On success they turn the process's result set
 * into a JSTL Result kept for the page. Outcomes are "" to stay after a run, "success" after a
 * save, and "failure" on error or when no process could be created.
 */
package br.com.ixrenix.kdd.olap.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.kdd.olap.processes.OlapExecuteProcess;

import javax.servlet.jsp.jstl.sql.Result;
import javax.servlet.jsp.jstl.sql.ResultSupport;

public class OlapExecuteView extends BeanSessionBasic {

	public static final String FACES_VIEW_OLAP_EXECUTE = "olapExecute";
	
	private OlapExecuteProcess currentProcess = null;
	/**
	 * Created once and then cached. If creation fails, the error is shown, null is returned, and
	 * creation is tried again on the next call.
	 */
	public OlapExecuteProcess getCurrentProcess(){
		if(currentProcess==null){
			try {
				currentProcess = (OlapExecuteProcess) getApplicationBean().getProcessManager().createProcessByName(OlapExecuteProcess.PROCESS_NAME, getUserSessionBean().getUserSession());
			} catch (ProcessException e) {
				FacesUtils.addErrorMsgs(e.getErrorList());
			}
		} 
		return currentProcess;
	}
	
	public String actionInit(){
		return FACES_VIEW_OLAP_EXECUTE;
	}
	
	private Result result = null; 
	public Result getResult(){
		return result;
	}
	
	/**
	 * Requires a result to be present; with result null this throws. Pages should check
	 * isHasResult first.
	 */
	public int getColsCount(){
		return result.getColumnNames().length;
	}
	
	/**
	 * False both before any run and when the query returned zero rows.
	 */
	public boolean isHasResult(){
		if(result!=null && result.getRowCount()>0){
			return true;
		}
		return false;
	}
	
	public String actionRun(){
		if(getCurrentProcess()==null){
			return "failure";
		}
		if(getCurrentProcess().runSql()){
			FacesUtils.addInfoMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			// ResultSupport.toResult reads the rows into a Result object that the page can iterate
			// without the original result set.
			result = ResultSupport.toResult(getCurrentProcess().getResultSet());
			return "";
		}else{
			FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			return "failure";
		}
	}
	
	public String actionSave(){
		if(getCurrentProcess()==null){
			return "failure";
		}
		if(getCurrentProcess().runSaveResultSet()){
			FacesUtils.addInfoMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			// After a save, the displayed result is refreshed from the process in the same way as
			// after a run.
			result = ResultSupport.toResult(getCurrentProcess().getResultSet());
			return "success";
		}else{
			FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
			getCurrentProcess().getMessageList().clear();
			return "failure";
		}
	}
	
	public void doReset() throws BusinessException, Exception {

	}

	public void doReload() throws BusinessException, Exception {

	}

}
