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
 * Listando todas as tabelas origens existentes na fonte de dados de acordo com as informações informadas
 * 
 */
public class ListTableService extends ServiceBasic {

	public static String SERVICE_NAME = "ListTableService";

	public static String IN_CONNECTION_INFO = "connectionInfo";

	public String getServiceName() {
		return SERVICE_NAME;
	}

	@Override
	public void execute(ServiceData serviceData) throws ServiceException {
		Connection conn = null;
		try {
			// Obtendo os argumentos
			log.debug("Preparando os argumentos");
			IEntity inConnectionInfo = (IEntity) serviceData.getArgumentList().getProperty(IN_CONNECTION_INFO);

			// Criando uma conexão JDBC
			ConnectionInfo oConnInfo = (ConnectionInfo) inConnectionInfo.getObject();
			log.debug("Conectando com a conexão: " + inConnectionInfo.toString());
			conn = UtilsConnection.getConnection(oConnInfo.getJdbcClassName(), oConnInfo.getUrl(), oConnInfo.getUserName(), oConnInfo.getUserPassword());

			// Obtendo a lista de tabelas
			log.debug("Obtendo a lista de tabelas do eschema: " + oConnInfo.getSchema());
			// Each row holds one column with a table name, read below by index 1.
			ResultSet rs = conn.createStatement().executeQuery("SHOW TABLES FROM " + ListTableFieldsService.quoteIdentifier(oConnInfo.getSchema()));

			// Obtendo um ResultSet e montando uma lista de String que representa os nomes das tabelas
			log.debug("Convertendo a lista de tabelas encontradas");
			List<String> result = new ArrayList<String>();
			while (rs.next()) {
				result.add(rs.getString(1));
			}

			// Fim
			log.debug("::Fim da execução do serviço");
			// Stored as the first output; the process casts it to List<String>.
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
