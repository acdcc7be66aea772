/*
 * Saves a query result as a new table. First it records the structure as a ResultOlapTable entity
 * with one ResultOlapField per column. Then it creates a matching physical table on a target
 * connection and copies every row into it. The metadata entity is saved through UtilsCrud before
 * the JDBC transaction starts, so a later rollback does not undo it. On the target connection,
 * auto-commit is off, work is committed at the end, and a SQLException triggers a rollback. The
 * private helpers only build SQL text: quoted names, CREATE TABLE from column metadata, and a
 * placeholder INSERT.
 */
package br.com.ixrenix.kdd.olap.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.result.entities.ResultConnection;
import br.com.ixrenix.kdd.result.entities.ResultOlapField;
import br.com.ixrenix.kdd.result.entities.ResultOlapTable;
import br.com.ixrenix.kdd.utils.UtilsConnection;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;

public class OlapSaveResultService extends ServiceBasic {

	public static String SERVICE_NAME = "OlapSaveResultService";
	public static String IN_RESULT_CONNECTION = "connection";
	public static String IN_RESULT_TABLE_NAME = "resultTableName";
	public static String IN_RESULT_TABLE_DESCRIPTION = "resultTableDescription";
	public static String IN_RESULT_SET = "resultSet";
	
	public String getServiceName() {
		return SERVICE_NAME;
	}

	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			log.debug("Preparando os argumentos");
			IEntity inResultConnection = (IEntity)serviceData.getArgumentList().getProperty(IN_RESULT_CONNECTION);
			String inResultTableName = (String)serviceData.getArgumentList().getProperty(IN_RESULT_TABLE_NAME);
			String inResultTableDescription = (String)serviceData.getArgumentList().getProperty(IN_RESULT_TABLE_DESCRIPTION);
			// Must support beforeFirst, as a scrollable row set such as a CachedRowSet does.
			// Otherwise the rewind below throws.
			ResultSet inResultSet = (ResultSet)serviceData.getArgumentList().getProperty(IN_RESULT_SET);

			log.debug("Criando a estrutura de tabela do resultado OLAP");
			IEntity resultOlapTable = UtilsCrud.create(getServiceManager(), ResultOlapTable.class, serviceData);
			resultOlapTable.getProperty("name").getValue().setAsString(inResultTableName);
			resultOlapTable.getProperty("description").getValue().setAsString(inResultTableDescription);
			
			log.debug("Listando os campos do ResultSet para cadastrá-los na ResultOlapTable");
			ResultSetMetaData resultSetMetadata = inResultSet.getMetaData();
			for(int i=1;i<=resultSetMetadata.getColumnCount();i++){
				log.debug(new StringBuilder("Criando e preenchendo o metadado do campo:").append(resultSetMetadata.getColumnName(i)).toString());
				IEntity resultOlapField = UtilsCrud.create(getServiceManager(), ResultOlapField.class, serviceData);
				ResultOlapField oResultOlapField = (ResultOlapField) resultOlapField.getObject();
				oResultOlapField.setName(resultSetMetadata.getColumnName(i));
				// Only columnNoNulls marks a field required. columnNullableUnknown counts as
				// optional.
				oResultOlapField.setRequired(resultSetMetadata.isNullable(i)==ResultSetMetaData.columnNoNulls);
				oResultOlapField.setSqlType(resultSetMetadata.getColumnTypeName(i));
				oResultOlapField.setExtra(resultSetMetadata.isAutoIncrement(i)?("auto_increment"):(""));

				log.debug("Adicionando o campo na tabela de resultado");
				// Fields are appended in column order, matching the order of the physical table
				// built below.
				resultOlapTable.getProperty("fields").getValue().getAsEntityCollection().add(resultOlapField);
				
			}
			log.debug("Atualizando a estrutura de resultado OLAP no banco");
			// Persists the table entity together with the fields collected in the loop.
			UtilsCrud.update(getServiceManager(), resultOlapTable, serviceData);
			
			log.debug(new StringBuilder("Conectando com o servidor: ").append(inResultConnection.toString()).toString());
			ResultConnection oResultConnection = (ResultConnection)inResultConnection.getObject();
			Connection conn = UtilsConnection.getConnection(
					oResultConnection.getJdbcClassName()		
					, oResultConnection.getUrl()		
					, oResultConnection.getUserName()
					, oResultConnection.getUserPassword()
					);
			//Abrindo transação
			conn.setAutoCommit(false);
			try{
				DatabaseMetaData databaseMetaData = conn.getMetaData();
				// Example: with quote string " and upper-case storage, "sales.result" becomes
				// "SALES"."RESULT".
				String resultTableName = quoteTableName(databaseMetaData, inResultTableName);
				log.debug("Preparando a SQL de criação da tabela de resultado OLAP");
				// Column type names come from the source result set's metadata, so they are
				// emitted as that driver reports them.
				String sqlCreate = resultSetMetadataToSqlCreateTable(resultSetMetadata, resultTableName, databaseMetaData);
				log.debug(new StringBuilder("Executando a SQL de criação da tabela de resultado: ").append(sqlCreate).toString());
				conn.createStatement().execute(sqlCreate);

				log.debug("Preparando e executando a SQL de INSERÇÃO dos dados");
				// Rewinds the cursor so that every row is copied, even if the row set was read
				// earlier.
				inResultSet.beforeFirst();
				String sqlInsert = resultSetToSqlInsert(inResultSet, resultTableName);
				// Prepared once and reused for each row.
				PreparedStatement insertStatement = conn.prepareStatement(sqlInsert);
				int columnCount = inResultSet.getMetaData().getColumnCount();
				while(inResultSet.next()){
					log.debug(new StringBuilder("Inserindo registro: ").append(sqlInsert).toString());
					for(int i=1;i<=columnCount;i++){
						// Values are bound by position. The INSERT has no column list, so this
						// works only because the CREATE TABLE and the INSERT both use the same
						// metadata order.
						insertStatement.setObject(i, inResultSet.getObject(i));
					}
					insertStatement.execute();
				}
				log.debug("::Fim da execução do serviço COMMIT");
				//Fechando transação
				conn.commit();
				serviceData.getOutputData().add(resultOlapTable);
				this.addInfoMessage(serviceData, "SAVE_SUCCESS", new Object[]{resultOlapTable.toString(), inResultConnection.toString()});
			}catch (SQLException e) {
				log.debug("::Houve uma falha executando ROLLBACK");
				conn.rollback();
				throw e;
			}finally{
				UtilsConnection.close(conn);
			}
		} catch (BusinessException  e) {
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		} catch (Exception e) {
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
	}
	
	/**
	 * Builds one "?" per column with no column list. For example, with three columns the result is
	 * "INSERT INTO t VALUES (?,?,?)".
	 */
	private String resultSetToSqlInsert(ResultSet rs, String tableName) throws SQLException {
		String result = new StringBuilder("INSERT INTO ").append(tableName).append(" VALUES (").toString();
		for(int i=1;i<=rs.getMetaData().getColumnCount();i++){
			//Os valores são passados como parâmetros da SQL
			result += "?";
			if(i<rs.getMetaData().getColumnCount()){
				result += ",";
			}
		}
		result += ")";
		return result;
	}

	/**
	 * Quotes one identifier with the driver's quote string and folds its case to the way the
	 * database stores unquoted names. Example: quote ", upper-case storage, name my"col gives
	 * "MY""COL", with the embedded quote doubled. A null or blank quote string means no quoting is
	 * done, and the name is returned unchanged.
	 */
	private String quoteIdentifier(DatabaseMetaData dbmd, String name) throws SQLException {
		String quote = dbmd.getIdentifierQuoteString();
		if(quote==null || quote.trim().length()==0){
			return name;
		}
		quote = quote.trim();
		String identifier = name;
		if(dbmd.storesUpperCaseIdentifiers()){
			identifier = name.toUpperCase();
		}else if(dbmd.storesLowerCaseIdentifiers()){
			identifier = name.toLowerCase();
		}
		return quote + identifier.replace(quote, quote + quote) + quote;
	}

	private String quoteTableName(DatabaseMetaData dbmd, String tableName) throws SQLException {
		StringBuilder result = new StringBuilder();
		// The limit of -1 keeps empty parts, so "a..b" yields three quoted parts, the middle one
		// an empty identifier.
		for(String part : tableName.split("\\.", -1)){
			if(result.length()>0){
				result.append(".");
			}
			result.append(quoteIdentifier(dbmd, part));
		}
		return result.toString();
	}

	/**
	 * Each column becomes its quoted name, its type name and an optional size suffix, joined by
	 * commas. The tableName argument is expected to be quoted already.
	 */
	private String resultSetMetadataToSqlCreateTable(ResultSetMetaData rsmd, String tableName, DatabaseMetaData dbmd) throws SQLException {
		String result = new StringBuilder("CREATE TABLE ").append(tableName).append(" (").toString();
		for(int i=1;i<=rsmd.getColumnCount();i++){
			result += new StringBuilder(quoteIdentifier(dbmd, rsmd.getColumnName(i)))
						.append(" ")
						.append(rsmd.getColumnTypeName(i))
						.toString();
			//Tipos declarados sem tamanho
			switch(rsmd.getColumnType(i)){
			case Types.NULL:
			case Types.DOUBLE:
			case Types.BOOLEAN:
			case Types.DATE:
			case Types.TIME:
			case Types.TIMESTAMP:
			case Types.OTHER:
			case Types.JAVA_OBJECT:
			case Types.DISTINCT:
			case Types.STRUCT:
			case Types.ARRAY:
				break;
			case Types.DECIMAL:
			case Types.NUMERIC:
				result += new StringBuilder("(")
							.append(rsmd.getPrecision(i)).append(",")
							.append(rsmd.getScale(i))
							.append(")").toString();
				break;
			default:
				result += new StringBuilder("(")
							.append(rsmd.getColumnDisplaySize(i))
							.append(")").toString();
				break;
			}
			if(i<rsmd.getColumnCount()){
				result += ",";
			}
		}
		result += ")";
		return result;
	}
	
	
	
}
