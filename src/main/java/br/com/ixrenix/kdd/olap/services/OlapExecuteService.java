/*
 * Runs one SQL query on a database described by a ConnectionInfo entity and returns the rows as a
 * disconnected CachedRowSet. execute reads the "connection" and "sql" arguments, opens a JDBC
 * connection from the entity's driver class, URL and credentials, copies the query result into the
 * row set and adds it to the service output. A BusinessException is rethrown with its own error
 * list, and any other exception is wrapped as a single internal error. In both the success and
 * failure cases the connection is closed in finally.
 */
package br.com.ixrenix.kdd.olap.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;
import br.com.ixrenix.kdd.utils.UtilsConnection;

import java.sql.Connection;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

public class OlapExecuteService extends ServiceBasic {

	public static String SERVICE_NAME = "OlapExecuteService";
	public static String IN_CONNECTION = "connection";
	public static String IN_SQL = "sql";
	
	public String getServiceName() {
		return SERVICE_NAME;
	}

	public void execute(ServiceData serviceData) throws ServiceException {
		// Declared outside the try block so that finally can reach it on every path.
		Connection conn = null;
		try {
			log.debug("Preparando os argumentos");
			// The argument must be an IEntity whose object is a ConnectionInfo. Any other type
			// makes the casts fail, and the generic handler below turns that failure into an
			// internal error.
			IEntity inConnection = (IEntity)serviceData.getArgumentList().getProperty(IN_CONNECTION);
			String inSql = (String)serviceData.getArgumentList().getProperty(IN_SQL);
			ConnectionInfo oConnection = (ConnectionInfo)inConnection.getObject();
			log.debug(new StringBuilder("Conectando com a conexão: ").append(inConnection.toString()).toString());
			conn = UtilsConnection.getConnection(
					oConnection.getJdbcClassName()		
					, oConnection.getUrl()		
					, oConnection.getUserName()
					, oConnection.getUserPassword()
					);

			log.debug(new StringBuilder("Executando a SQL: ").append(oConnection.getSchema()).toString());
			// The rows are copied, so the result outlives the connection closed below.
			CachedRowSet result = RowSetProvider.newFactory().createCachedRowSet();
			result.populate(conn.createStatement().executeQuery(inSql));

			log.debug("::Fim da execução do serviço");
			// The caller reads the query result from the output data list.
			serviceData.getOutputData().add(result);
			
		} catch (BusinessException  e) {
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		} catch (Exception e) {
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		} finally {
			UtilsConnection.close(conn);
		}
	}
}
