package br.com.ixrenix.kdd.source.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;
import br.com.ixrenix.kdd.utils.UtilsConnection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Listando todos os campos pertencentes a uma determinada tabela
 * 
 */
public class ListTableFieldsService extends ServiceBasic {

	public static String SERVICE_NAME = "ListTableFieldsService";

	public static String IN_CONNECTION_INFO = "connectionInfo";

	public static String IN_TABLE_NAME = "tableName";

	public String getServiceName() {
		return SERVICE_NAME;
	}

	/**
	 * Envolve um identificador SQL em crases, escapando as crases internas
	 */
	static String quoteIdentifier(String identifier) {
		// Doubles embedded backticks so the name cannot end the identifier early: a`b becomes
		// `a``b`. A null value is turned into the text "null" by String.valueOf.
		return "`" + String.valueOf(identifier).replace("`", "``") + "`";
	}

	@Override
	public void execute(ServiceData serviceData) throws ServiceException {
		Connection conn = null;
		try {
			// Obtendo os argumentos
			log.debug("Preparando os argumentos");
			IEntity inConnectionInfo = (IEntity) serviceData.getArgumentList().getProperty(IN_CONNECTION_INFO);
			String inTableName = (String) serviceData.getArgumentList().getProperty(IN_TABLE_NAME);

			// Criando uma conexão JDBC
			ConnectionInfo oConnInfo = (ConnectionInfo) inConnectionInfo.getObject();
			System.out.println("Conectando com a conexão: " + inConnectionInfo.toString());
			conn = UtilsConnection.getConnection(oConnInfo.getJdbcClassName(), oConnInfo.getUrl(), oConnInfo.getUserName(), oConnInfo.getUserPassword());

			// Obtendo a lista dos campos de uma tabela
			System.out.println("Obtendo a lista de campos da tabela: " + oConnInfo.getSchema() + "." + inTableName);
			// Schema and table are quoted separately. The reads below rely on the SHOW COLUMNS
			// column order: Field, Type, Null, Key, Default, Extra.
			ResultSet rs = conn.createStatement().executeQuery("SHOW COLUMNS FROM " + quoteIdentifier(oConnInfo.getSchema()) + "." + quoteIdentifier(inTableName));

			// Obtendo um ResultSet e montando uma lista de TableFieldBean que representa os campos
			System.out.println("Convertendo a lista de tabelas encontradas");
			List<TableFieldBean> result = new ArrayList<TableFieldBean>();
			while (rs.next()) {
				System.out.println("Criando uma nova estrutura ListEtDefinitionBean para " + rs.getString(1));
				TableFieldBean fieldBean = new TableFieldBean();
				fieldBean.setName(rs.getString(1));
				fieldBean.setType(rs.getString(2));
				// Column 3 says whether the column accepts null; required is set to the opposite.
				fieldBean.setRequired(!rs.getBoolean(3));
				fieldBean.setKey(rs.getString(4));
				fieldBean.setDefaultValue(rs.getString(5));
				fieldBean.setExtra(rs.getString(6));
				result.add(fieldBean);
			}

			// Fim
			log.debug("::Fim da execução do serviço");
			// Stored as the first output, which the process reads with getFirstOutput. A table
			// with no columns yields an empty list, not null.
			serviceData.getOutputData().add(result);

		}
		// Em caso de o erro ser algo que o usuário pode resolver sem comunicar uma falha de sistema, sendo algo que pode resolver facilmente, um erro
		// do tipo: "A tabela não existe".
		catch (BusinessException e) {
			// Errors the user can act on are passed through unchanged.
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		}
		// Tratando qualquer outro tipo de erro
		catch (Exception e) {
			// Any other failure, SQL errors included, becomes a single internal error.
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
		finally {
			UtilsConnection.close(conn);
		}
	}

}
