/*
 * Synchronizes one staging connection, chosen by id, by handing its entity to
 * StagingSynchronizeService inside a ServiceData. The caller sets connectionId first, with
 * getConnections offering the choices, and then calls runProcess. runProcess refills messageList
 * with the service's messages, or with the exception's errors, and returns whether the transaction
 * succeeded. A success is also audited with the connection id and text.
 */
package br.com.ixrenix.kdd.staging.processes;

import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.staging.entities.StagingConnection;
import br.com.ixrenix.kdd.staging.services.StagingSynchronizeService;

import java.util.List;

import javax.faces.model.SelectItem;

public class StagingSynchronizeProcess extends ProcessBasic {

  public final static String PROCESS_NAME = "StagingSynchronizeProcess";

  private long connectionId;

  public String getProcessName() {
    return PROCESS_NAME;
  }// getProcessName()

  public long getConnectionId() {
    return this.connectionId;
  }// getConnectionId

  public void setConnectionId(long connectionId) {
    if (this.connectionId != connectionId) {
      this.connectionId = connectionId;
    }// if
  }// setConnectionId

  /**
   * Loads the entity anew on each call, so runProcess retrieves it twice: once for the service
   * argument and again for the audit text.
   */
  public IEntity getConnection() throws BusinessException {
    return UtilsCrud.retrieve(getProcessManager().getServiceManager(),
        StagingConnection.class, this.connectionId, null);
  }// getConnection

  /**
   * Builds the selectable choices of StagingConnection entities for picking connectionId.
   */
  public List<SelectItem> getConnections() throws EntityException {
    return getProcessManager().getServiceManager().getEntityManager()
        .getEntitySelectItems(StagingConnection.class, "");
  }// getConnections
  
  
  public boolean runProcess() {
    try {
      /*Limpando a lista de mensagens*/
      this.messageList.clear();
      /*Criando o ServiceData do ServiceSynchronize*/
      ServiceData sdSynchronize = new ServiceData(
          StagingSynchronizeService.SERVICE_NAME, null);
      /*Adicionando a conexão no ArgumentList*/
      sdSynchronize.getArgumentList().setProperty(
          StagingSynchronizeService.IN_STAGING_CONNECTION, getConnection());
      /*Executando o ServiceSynchronize*/
      this.getProcessManager().getServiceManager().execute(sdSynchronize);
      /*Adicionando a lista de mensagens geradas pelo serviço*/
      this.messageList.addAll(sdSynchronize.getMessageList());
      // Only a successful transaction is audited and returns true; the service's messages stay in
      // messageList either way so the view can show them.
      if (sdSynchronize.getMessageList().isTransactionSuccess()) {
        /*Auditorar o processo*/
        UtilsAuditorship.auditProcess(this, ("connection='[" + this.connectionId
            + "] " + getConnection().toString()) + "'", null);
        return true;
      }// if
      return false;
    } catch (BusinessException e) {
      /*Limpando a lista de mensagens*/
      this.messageList.clear();
      /*Adicionando os erros em messageList*/
      this.messageList.addAll(e.getErrorList());
    }// catch
    // Reached only after a BusinessException, whose error list has replaced any messages gathered
    // before it.
    return false;
  }// runProcess

}// class StagingSynchronizeProcess
