/*
 * Lets a user run an SQL statement against a chosen connection and save the resulting rows to a
 * table on a result connection. A connection is picked through one combined value: the class name,
 * the separator, then the id. getConnectionsClassId builds that value and getConnection decodes
 * it, so it can point at any of the four connection entity kinds. runSql stores the ResultSet from
 * OlapExecuteService in resultSetBuffer. runSaveResultSet later hands that buffer, together with
 * resultConnectionId, the table name and the description, to OlapSaveResultService, so runSql must
 * succeed first. Both runs report through messageList and audit only on success.
 */
package br.com.ixrenix.kdd.olap.processes;

import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.dw.entities.DwConnection;
import br.com.ixrenix.kdd.olap.services.OlapExecuteService;
import br.com.ixrenix.kdd.olap.services.OlapSaveResultService;
import br.com.ixrenix.kdd.result.entities.ResultConnection;
import br.com.ixrenix.kdd.source.entities.SourceConnection;
import br.com.ixrenix.kdd.staging.entities.StagingConnection;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.lang.StringUtils;

public class OlapExecuteProcess extends ProcessBasic{

	public static final String PROCESS_NAME = "OlapExecuteProcess";
	public String getProcessName() { return PROCESS_NAME; }
	
	private static final char CONNECTION_CLASS_ID_SEPARATOR = ';'; 
	
	/**
	 * These are the only classes connectionClass will map back from a name; any other name raises
	 * IllegalArgumentException.
	 */
	private static final Class<?>[] CONNECTION_CLASSES = { SourceConnection.class, StagingConnection.class, DwConnection.class, ResultConnection.class };
	
	private static Class<?> connectionClass(String className) {
		for (Class<?> connectionClass : CONNECTION_CLASSES) {
			if (connectionClass.getName().equals(className))
				return connectionClass;
		}
		throw new IllegalArgumentException(className);
	}
	
	private String connectionClassId;
	public String getConnectionClassId() { return connectionClassId; }
	public void setConnectionClassId(String connectionClassId) { this.connectionClassId = connectionClassId; }
	public IEntity getConnection() throws BusinessException {
		// StringUtils.split with a char drops empty tokens. For example, the SourceConnection
		// class name followed by the separator and 42 splits into that name and "42", and
		// SourceConnection 42 is retrieved.
		String[] connectionClassIdSplit = StringUtils.split(connectionClassId, CONNECTION_CLASS_ID_SEPARATOR);
		try
		{
			return UtilsCrud.retrieve(
					getProcessManager().getServiceManager(), 
					connectionClass(connectionClassIdSplit[0]), 
					Long.parseLong(connectionClassIdSplit[1]),
					null);
		}
		catch (Exception e) {
			// Any failure here, such as an unknown class name, a missing id part or a non-numeric
			// id, is reported as one internal-error BusinessException.
			throw new BusinessException(MessageList.createSingleInternalError(e));
		}
	}
	
	private	String sql;
	public	String getSql() { return sql; }
	public void setSql(String sql) { this.sql = sql; }

	/**
	 * Builds one option list over all four connection kinds, in the order Source, Staging, Dw,
	 * Result. Each item's value is rewritten to the class name, the separator and the original
	 * value, which getConnection later parses as a long id.
	 */
	public List<SelectItem> getConnectionsClassId() throws EntityException {

		List<SelectItem> result = new ArrayList<SelectItem>(0);

		for( SelectItem item : getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems( SourceConnection.class, "" ) ) {
			item.setValue( new StringBuilder() .append( SourceConnection.class.getName() ) .append( CONNECTION_CLASS_ID_SEPARATOR ) .append( item.getValue() ) .toString() );
			result.add( item );
		}
		
		for( SelectItem item : getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems( StagingConnection.class, "" ) ) {
			item.setValue( new StringBuilder() .append( StagingConnection.class.getName() ) .append( CONNECTION_CLASS_ID_SEPARATOR ) .append( item.getValue() ) .toString() );
			result.add( item );
		}
		
		for( SelectItem item : getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems( DwConnection.class, "" ) ) {
			item.setValue( new StringBuilder() .append( DwConnection.class.getName() ) .append( CONNECTION_CLASS_ID_SEPARATOR ) .append( item.getValue() ) .toString() );
			result.add( item );
		}
		
		for( SelectItem item : getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems( ResultConnection.class, "" ) ) {
			item.setValue( new StringBuilder() .append( ResultConnection.class.getName() ) .append( CONNECTION_CLASS_ID_SEPARATOR ) .append( item.getValue() ) .toString() );
			result.add( item );
		}
		
		return result;
	}
	
	/**
	 * Holds the ResultSet returned by the most recent runSql; it is null before any run.
	 */
	private ResultSet resultSetBuffer;
	
	public boolean runSql(){

		try
		{
			messageList.clear();

			// Executar o servico de execucao OLAP
			ServiceData sdOlapExecute = new ServiceData( OlapExecuteService.SERVICE_NAME,null );

			// getConnection may throw BusinessException, which the catch below turns into messages
			// and a false result.
			sdOlapExecute.getArgumentList().setProperty( OlapExecuteService.IN_CONNECTION, getConnection() );
			sdOlapExecute.getArgumentList().setProperty( OlapExecuteService.IN_SQL, getSql() );

			getProcessManager().getServiceManager().execute( sdOlapExecute );
			
			resultSetBuffer = (ResultSet) sdOlapExecute.getFirstOutput();
			
			this.messageList.addAll(sdOlapExecute.getMessageList());
			
			
			if(sdOlapExecute.getMessageList().isTransactionSuccess())
			{
				// getConnection runs again here, so the audit text uses the toString of a second
				// retrieval of the same connection.
				UtilsAuditorship.auditProcess(this, 
						new StringBuilder()
							.append("connection='").append(getConnection().toString())
							.append("'; sql='").append(sql)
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
			this.messageList.clear();
			this.messageList.addAll( e.getErrorList() );
			return false;
		}
	}
	
	public ResultSet getResultSet() { return resultSetBuffer; }
	
	// connection result
	private	long resultConnectionId;
	/**
	 * resultConnectionId is 0 until set, and getResultConnection always looks it up as a
	 * ResultConnection.
	 */
	public	long getResultConnectionId() { return resultConnectionId; }
	public void setResultConnectionId(long resultConnectionId) { this.resultConnectionId = resultConnectionId; }
	public IEntity getResultConnection() throws BusinessException {
		return UtilsCrud.retrieve(
				getProcessManager().getServiceManager(), 
				ResultConnection.class, 
				resultConnectionId,
				null);
	}

	public List<SelectItem> getResultConnections() throws EntityException {

		return getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems( ResultConnection.class, "" );
	}
	
	private String resultTableName;
	public String getResultTableName() { return resultTableName; }
	public void setResultTableName(String resultTableName) { this.resultTableName = resultTableName; }
	
	private String resultTableDescription;
	public String getResultTableDescription() {	return resultTableDescription; }
	public void setResultTableDescription(String resultTableDescription) { this.resultTableDescription = resultTableDescription; }
	
	/**
	 * Must follow a successful runSql, because the result set saved is whatever resultSetBuffer
	 * holds at call time.
	 */
	public boolean runSaveResultSet(){

		try
		{
			messageList.clear();

			// Executar o servico de gravacao do resultado
			ServiceData sdOlapSave = new ServiceData( OlapSaveResultService.SERVICE_NAME,null );

			sdOlapSave.getArgumentList().setProperty( OlapSaveResultService.IN_RESULT_CONNECTION, getResultConnection() );
			sdOlapSave.getArgumentList().setProperty( OlapSaveResultService.IN_RESULT_TABLE_NAME, getResultTableName() );
			sdOlapSave.getArgumentList().setProperty( OlapSaveResultService.IN_RESULT_TABLE_DESCRIPTION, getResultTableDescription() );
			sdOlapSave.getArgumentList().setProperty( OlapSaveResultService.IN_RESULT_SET, getResultSet() );

			getProcessManager().getServiceManager().execute( sdOlapSave );
			
			IEntity resultOlapTable = (IEntity) sdOlapSave.getFirstOutput();
			
			this.messageList.addAll(sdOlapSave.getMessageList());
			
			
			if(sdOlapSave.getMessageList().isTransactionSuccess())
			{
				// On success the created table entity, the service's first output, is audited as a
				// creation by its entity type and id.
				UtilsAuditorship.auditCreate(
						getProcessManager().getServiceManager(), 
						getUserSession(), 
						resultOlapTable.getInfo().getType(), 
						resultOlapTable.getId(),
						null);
			
				return true;
			}
			else return false;
		}
		// ---------------------------------- Tratamento da excecao BusinessExcepiton ----------------------------------
		catch(BusinessException e)
		{
			// Errors replace any messages already gathered, so only the exception's errors are
			// returned.
			this.messageList.clear();
			this.messageList.addAll( e.getErrorList() );
			return false;
		}
	}
}
