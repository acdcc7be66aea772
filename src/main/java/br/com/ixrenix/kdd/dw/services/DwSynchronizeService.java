/*
 * Receives a DW connection entity under the key IN_DW_CONNECTION and unwraps it to its
 * ConnectionInfo. It logs the connection and its schema, then adds a SYNCHRONIZE_OK info message
 * that carries the connection entity. Failures are rethrown as ServiceException: business errors
 * keep their error list, and any other exception becomes a single internal error.
 */
package br.com.ixrenix.kdd.dw.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;

public class DwSynchronizeService extends ServiceBasic {

	/**
	 * The process builds its ServiceData with this name; IN_DW_CONNECTION is the argument key that
	 * it fills.
	 */
	public static String SERVICE_NAME = "DwSynchronizeService";

	public static String IN_DW_CONNECTION = "dwConnection";

	public DwSynchronizeService() {
		super();
	}

	public String getServiceName() {
		return SERVICE_NAME;
	}

	public void execute(ServiceData serviceData) throws ServiceException {
		try {
			log.debug("Preparando os argumentos");
			// The argument must be an IEntity that wraps a ConnectionInfo; a missing argument or
			// one of another type fails here and ends in the generic catch as an internal error.
			IEntity inConnectionInfo = (IEntity) serviceData.getArgumentList()
					.getProperty(IN_DW_CONNECTION);

			// connectionInfo information
			ConnectionInfo oConnInfo = (ConnectionInfo) inConnectionInfo
					.getObject();

			log.debug(new StringBuilder("Conectando com a conexão: ").append(
					inConnectionInfo.toString()).toString());

			log.debug(new StringBuilder("Obtendo a lista de tabelas do eschema: ")
					.append(oConnInfo.getSchema()).toString());

			log.debug("Verificando as estruturas pesistidas com as estruturas da conexão");

			log.debug("::Fim da execução do serviço");

			// End of the transaction.
			// It informs to the user the end of the synchronization transaction
			addInfoMessage(serviceData, "SYNCHRONIZE_OK",
					new Object[] { inConnectionInfo });

		} catch (BusinessException e) {
			// Business errors are logged and passed on with their original list.
			log.fatal(e.getErrorList());
			throw new ServiceException(e.getErrorList());
		} catch (Exception e) {
			log.fatal(e.getMessage());
			throw new ServiceException(MessageList.createSingleInternalError(e));
		}
	}

}
