/*
 * Runs a DW synchronization for one connection chosen by id. It loads the DwConnection, passes it
 * to DwSynchronizeService inside a ServiceData, copies the service's messages into its own list,
 * and writes an audit entry only when the service reports success. connectionId must be set before
 * runProcess is called, and getConnections supplies the select items for choosing it. The message
 * list is rebuilt on every run, so it holds only the latest result.
 */
package br.com.ixrenix.kdd.dw.processes;

import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.dw.entities.DwConnection;
import br.com.ixrenix.kdd.dw.services.DwSynchronizeService;

import java.util.List;

import javax.faces.model.SelectItem;

public class DwSynchronizeProcess extends ProcessBasic {

	public static final String PROCESS_NAME = "DwSynchronizeProcess";
	private long connectionId;

	public DwSynchronizeProcess() {
		super();
	}

	public String getProcessName() {
		return PROCESS_NAME;
	}

	public long getConnectionId() {
		return this.connectionId;
	}

	/**
	 * Stores the id read by getConnection and runProcess; a new id takes effect on their next
	 * call.
	 */
	public void setConnectionId(long connectionId) {
		if (this.connectionId != connectionId)
			this.connectionId = connectionId;
	}

	/**
	 * Looks up the DwConnection with the current connectionId through UtilsCrud.retrieve; each
	 * call does the lookup again, so one successful runProcess performs it twice, once for the
	 * service argument and once for the audit text.
	 */
	public IEntity getConnection() throws BusinessException {
		return UtilsCrud.retrieve(getProcessManager().getServiceManager(),
				DwConnection.class, connectionId, null);
	}

	/**
	 * Builds the choices for connectionId from the DwConnection entities through the entity
	 * manager.
	 */
	public List<SelectItem> getConnections() throws EntityException {
		return getProcessManager().getServiceManager().getEntityManager()
				.getEntitySelectItems(DwConnection.class, "");
	}

	public boolean runProcess() {
		try {
			// Cleared first so that messages from an earlier run do not mix with this one.
			messageList.clear();

			// Synchronize the DW
			ServiceData sdSynchronize = new ServiceData(
					DwSynchronizeService.SERVICE_NAME, null);
			sdSynchronize.getArgumentList().setProperty(
					DwSynchronizeService.IN_DW_CONNECTION, getConnection());
			getProcessManager().getServiceManager().execute(sdSynchronize);

			// Copies the service messages, including any errors, so that the caller can read them
			// from this process.
			messageList.addAll(sdSynchronize.getMessageList());

			// If the transaction was successfully... Audit the transaction
			// The audit happens only when the transaction is success
			if (sdSynchronize.getMessageList().isTransactionSuccess()) {
				// The audit text has the form connection='[id] text', where text is the retrieved
				// entity's toString; for example, id 7 gives connection='[7] ' followed by that
				// text and a closing quote.
				UtilsAuditorship
						.auditProcess(
								this,
								new StringBuilder("connection='[").append(
										connectionId).append("] ").append(
										getConnection().toString()).append("'")
										.toString(), null);

				return true;
			}

			return false;

		} catch (BusinessException e) {
			// On a business failure the error list replaces any partial messages, and the run
			// reports false.
			messageList.clear();
			messageList.addAll(e.getErrorList());
			return false;
		}
	}

}
