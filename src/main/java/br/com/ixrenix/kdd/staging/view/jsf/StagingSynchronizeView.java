/*
 * Session JSF bean for synchronizing a staging connection. actionInit opens the stagingSynchronize
 * view, and actionSynchronize runs a StagingSynchronizeProcess that is held in the bean and
 * created on first use. After each run the process's messages are copied into faces messages, as
 * info on success and as errors on failure, and then cleared.
 */
package br.com.ixrenix.kdd.staging.view.jsf;

import br.com.ixrenix.basic.view.jsf.bean.BeanSessionBasic;
import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessException;
import br.com.ixrenix.kdd.staging.processes.StagingSynchronizeProcess;

public class StagingSynchronizeView extends BeanSessionBasic {

  public static final String FACES_VIEW_SYNCHRONIZE = "stagingSynchronize";

  private StagingSynchronizeProcess currentProcess = null;

  public StagingSynchronizeView() {
    super();
  }// constructor

  public void doReload() throws BusinessException, Exception {
  }// end doReload()

  public void doReset() throws BusinessException, Exception {
  }

  public StagingSynchronizeProcess getCurrentProcess() {
    // If creation throws, its errors are queued and the field stays null, so each later call
    // retries creation.
    if (currentProcess == null) {
      try {
        currentProcess = (StagingSynchronizeProcess) getApplicationBean()
            .getProcessManager().createProcessByName(
                StagingSynchronizeProcess.PROCESS_NAME,
                getUserSessionBean().getUserSession());
      } catch (ProcessException e) {
        FacesUtils.addErrorMsgs(e.getErrorList());
      }// catch
    }// if
    return currentProcess;
  }// getCurrentProcess

  public String actionInit() {
    return FACES_VIEW_SYNCHRONIZE;
  }// actionInit

  public String actionSynchronize() {
    if (getCurrentProcess() == null) {
      return "failure";
    }// if
    // The outcome depends only on the boolean from runProcess, not on whether any messages exist.
    if (getCurrentProcess().runProcess()) {
      /*Adicionando mensagem de sucesso na view*/
      FacesUtils.addInfoMsg("A sincronização foi realizada com SUCESSO");
      /*Adicionando as mensagens vindas do Processo na view*/
      FacesUtils.addInfoMsgs(getCurrentProcess().getMessageList());
      // Emptied after display so the reused process carries no already-shown messages into the
      // next request.
      getCurrentProcess().getMessageList().clear();
      return "success";
    } else {
      /*Adicionando mensagem de erro na view*/
      FacesUtils.addErrorMsg("Falha ao sincronizar a área de estágio");
      /*Adicionando as mensagens vindas do Processo na view*/
      FacesUtils.addErrorMsgs(getCurrentProcess().getMessageList());
      getCurrentProcess().getMessageList().clear();
      return "failure";
    }// else
  }// actionSynchronize

}// class StagingSynchronizeView
