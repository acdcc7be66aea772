/*
 * Keeps a start/end date window, loads the load definitions whose next run falls inside it through
 * LoadListDefinitionService, and runs them through LoadRunDefinitionService. The loaded list is
 * cached in loadDefinitions. The cache is dropped whenever either date actually changes or a run
 * starts, so the next retrieval queries again. runProcess reports through messageList and audits
 * the date window only when the run service's transaction succeeds.
 */
package br.com.ixrenix.kdd.load.processes;

import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.kdd.load.services.LoadListDefinitionService;
import br.com.ixrenix.kdd.load.services.LoadRunDefinitionService;

import java.util.Calendar;

public class LoadRunDefinitionProcess extends ProcessBasic{
	public static final String PROCESS_NAME = "LoadRunDefinitionProcess";
	public String getProcessName() { return PROCESS_NAME; }

	/**
	 * Both dates start from CalendarUtils.getCalendar(). The setters compare with Calendar.equals,
	 * so setting an equal value keeps the cached list and a different value clears it.
	 */
	private Calendar startDate = CalendarUtils.getCalendar();
	private	Calendar endDate = CalendarUtils.getCalendar();
	public Calendar getEndDate() { return endDate; }
	public void setEndDate(Calendar endDate) { if (!this.endDate.equals(endDate)) {	this.endDate = endDate; clearDefinitions(); } }
	public Calendar getStartDate() { return startDate; }
	public void setStartDate(Calendar startDate) { if (!this.startDate.equals(startDate)) { this.startDate = startDate; clearDefinitions(); } }
	
	public void clearDefinitions() 	{ this.loadDefinitions = null;}
	private IEntityList loadDefinitions = null; 
	/**
	 * Runs the list service only when nothing is cached, and takes the query result as the first
	 * output the service appended to sd.
	 */
	public IEntityList retrieveLoadDefinitions() throws BusinessException {
		if (loadDefinitions == null) {
			ServiceData sd = new ServiceData(LoadListDefinitionService.SERVICE_NAME, null); 

			sd.getArgumentList().setProperty(LoadListDefinitionService.IN_START_DATE, startDate);
			sd.getArgumentList().setProperty(LoadListDefinitionService.IN_END_DATE, endDate);
	    	processManager.getServiceManager().execute(sd);
			loadDefinitions = (IEntityList) sd.getFirstOutput();
		}
		return loadDefinitions;
	}

	public boolean runProcess(){
		try
		{
			messageList.clear();

			// Executar o servico de execucao de povoamento
			ServiceData sdRunDefinition = new ServiceData( LoadRunDefinitionService.SERVICE_NAME,null );

			sdRunDefinition.getArgumentList().setProperty( LoadRunDefinitionService.IN_LOAD_DEFINITION_LIST, retrieveLoadDefinitions() );
			// The cache is dropped after the list is handed over because the run advances each
			// definition's nextRunDate, and a later retrieval must query again to pick up the
			// moved dates.
			clearDefinitions();
			getProcessManager().getServiceManager().execute( sdRunDefinition );
			this.messageList.addAll(sdRunDefinition.getMessageList());
			
			if(sdRunDefinition.getMessageList().isTransactionSuccess())
			{
				UtilsAuditorship.auditProcess(this, 
						new StringBuilder()
							.append("startDate='").append(CalendarUtils.formatDate(startDate))
							.append("'; endDate='").append(CalendarUtils.formatDate(endDate))
							.append("';")
							.toString(), 
						null);
			
				return true;
			}
			else return false;
		}
		// ---------------------------------- Tratamento da excecao BusinessExcepiton ----------------------------------
		catch(BusinessException e)
		{
			// On a BusinessException the messages gathered so far are discarded, so the process
			// reports only the exception's errors.
			this.messageList.clear();
			this.messageList.addAll( e.getErrorList() );
			return false;
		}
	}
}
