package br.com.ixrenix.kdd.et.processes;

import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.kdd.et.services.EtListDefinitionService;
import br.com.ixrenix.kdd.et.services.EtRunDefinitionService;

import java.util.Calendar;

public class EtRunDefinitionProcess extends ProcessBasic {
	
	public static final String PROCESS_NAME = "EtRunDefinitionProcess";
	
	public EtRunDefinitionProcess() {
		super();
	}

	public String getProcessName() {
		return PROCESS_NAME;
	}
	
	private Calendar startDate = CalendarUtils.getCalendar();
	
	private Calendar endDate = CalendarUtils.getCalendar();
	
	public Calendar getEndDate() {
		return endDate;
	}

	/**
	 * Altera a data final e descarta as definições já carregadas.
	 * @param endDate
	 */
	public void setEndDate(Calendar endDate) {
		// Setting an equal date keeps the loaded list; only a real change drops it, so the next
		// retrieveEtDefinitions queries again.
		if (!this.endDate.equals(endDate)) {
			this.endDate = endDate;
			clearDefinitions();
		}
	}

	public Calendar getStartDate() {
		return startDate;
	}

	/**
	 * Altera a data inicial e descarta as definições já carregadas.
	 * @param startDate
	 */
	public void setStartDate(Calendar startDate) {
		// Same rule as setEndDate: an equal date keeps the loaded list.
		if (!this.startDate.equals(startDate)) {
			this.startDate = startDate;
			clearDefinitions();
		}
	}

	public void clearDefinitions() {
		etDefinitions = null;
	}
	
	private IEntityList etDefinitions = null;
	
	/**
	 * Carrega, uma única vez, as definições com próxima execução entre as datas.
	 * @return
	 */
	public IEntityList retrieveEtDefinitions() throws BusinessException {
		// Queries only when nothing is held. A null query result is not kept, so the next call
		// queries again.
		if (etDefinitions == null) {
			ServiceData sd = new ServiceData(EtListDefinitionService.SERVICE_NAME,null);
			sd.getArgumentList().setProperty(EtListDefinitionService.IN_START_DATE,startDate);
			sd.getArgumentList().setProperty(EtListDefinitionService.IN_END_DATE,endDate);
			processManager.getServiceManager().execute(sd);
			// The list is the first output added by EtListDefinitionService.
			etDefinitions = (IEntityList)sd.getFirstOutput();
		}
		return etDefinitions;
	}

	public boolean runProcess() {
		try {
			// Limpa as mensagens existentes
			messageList.clear();
			//Executa a atualização
			ServiceData sdRunDefinition = new ServiceData(EtRunDefinitionService.SERVICE_NAME, null);
			// Runs the held list, so it is the same list the page showed, unless a date changed in
			// between, and drops it, so a later run queries again.
			sdRunDefinition.getArgumentList().setProperty(EtRunDefinitionService.IN_ET_DEFINITION_LIST,retrieveEtDefinitions());
			clearDefinitions();
			getProcessManager().getServiceManager().execute(sdRunDefinition);
			messageList.addAll(sdRunDefinition.getMessageList());
			//Se ocorreu sucesso
			if (sdRunDefinition.getMessageList().isTransactionSuccess()) {
				//Auditar o processo
				UtilsAuditorship.auditProcess(this, 
								new StringBuilder("startDate='").append(CalendarUtils.formatDate(startDate)).append("';")
								.append(" endDate='").append(CalendarUtils.formatDate(endDate)).append("';").toString(), null);
				return true;
			}
		}
		catch (BusinessException e) {
			// Service messages already copied are replaced by the exception's errors.
			messageList.clear();
			messageList.addAll(e.getErrorList());
		}
		// Also reached when the service finishes without a successful transaction.
		return false;
	}

}
