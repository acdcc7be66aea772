package br.com.ixrenix.kdd.staging.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.service.ServiceBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;

/**
 * Expects an IEntity wrapping a ConnectionInfo under IN_STAGING_CONNECTION. On success it adds the
 * SYNCHRONIZE_OK info message with the entity as its argument.
 */
public class StagingSynchronizeService extends ServiceBasic {

  /*Declaração da variável do nome do serviço*/
  public static String SERVICE_NAME = "StagingSynchronizeService";

  /*Declaração da variável do parâmetro de entrada*/
  public static String IN_STAGING_CONNECTION = "stagingConnection";

  public String getServiceName() {
    return SERVICE_NAME;
  }// getServiceName

  /**
   * A missing argument or a wrong type is caught by the generic handler and rethrown as a single
   * internal error.
   */
  public void execute(ServiceData serviceData) throws ServiceException {
    try {
      log.debug("Preparando os argumentos");
      /*Obtendo o parâmetro de entrada: conexão*/
      IEntity inConnectionInfo = (IEntity) serviceData.getArgumentList()
          .getProperty(IN_STAGING_CONNECTION);
      /*Obtendo o objeto conexão associado ao IEntity*/
      ConnectionInfo oConnInfo = (ConnectionInfo) inConnectionInfo.getObject();
      /*Logando a conexão que irá sincronizar*/
      log.debug("Conectando com a conexão: " + inConnectionInfo.toString());
      /*Logando o esquema da conexão*/
      log.debug("Obtendo a lista de tabelas do eschema: "
          + oConnInfo.getSchema());
      log
          .debug("Verificando as estruturas pesistidas com as estruturas da conexão");
      /*Logando o final da execução*/
      log.debug("::Fim da execução do serviço");
      /*Adicionando mensagem de sucesso de sincronização no ServiceData*/
      this.addInfoMessage(serviceData, "SYNCHRONIZE_OK",
          new Object[] { inConnectionInfo });
    } catch (BusinessException e) {
      // Business errors keep their own list. Any other exception becomes one internal error. Both
      // are logged as fatal before being rethrown.
      log.fatal(e.getErrorList());
      throw new ServiceException(e.getErrorList());
    } catch (Exception e) {
      log.fatal(e.getMessage());
      throw new ServiceException(MessageList.createSingleInternalError(e));
    }// catch
  }// execute

}// class StagingSynchronizeService
