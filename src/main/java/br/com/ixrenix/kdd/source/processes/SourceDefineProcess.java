package br.com.ixrenix.kdd.source.processes;

import br.com.ixrenix.basic.view.jsf.util.FacesUtils;
import br.com.ixrenix.framework.auditorship.services.UtilsAuditorship;
import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.source.entities.SourceConnection;
import br.com.ixrenix.kdd.source.entities.SourceField;
import br.com.ixrenix.kdd.source.entities.SourceTable;
import br.com.ixrenix.kdd.source.services.ListTableFieldsService;
import br.com.ixrenix.kdd.source.services.ListTableService;
import br.com.ixrenix.kdd.source.services.TableFieldBean;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * Define uma tabela origem e seus campos a partir de uma conexão com uma database remota, com os argumentos passados por formulário.
 * 
 */
public class SourceDefineProcess extends ProcessBasic {
	public static final String PROCESS_NAME = "SourceDefineProcess";

	public String getProcessName() {
		return PROCESS_NAME;
	}

	/**
	 * Força que as variáveis <code>fields</code> e <code>tablesName</code> sejam obtidas novamente
	 */
	private void paramChanged() {
		// A null fields list makes the next getFields call read the remote columns again.
		// tablesName is rebuilt on every call anyway.
		fields = null;
		tablesName = null;
	}

	/**
	 * ID da conexão a ser utilizada pelo processo
	 */
	private long connectionId;

	/**
	 * Nome da tabela origem que será lida
	 */
	private String tableName;

	/**
	 * Guarda os nomes das tabelas que estão na conexão
	 */
	private List<SelectItem> tablesName = null;

	/**
	 * Guarda os campos que estão na tabela origem
	 */
	private List<TableFieldBean> fields;

	/**
	 * Recebe uma lista de nomes das tabelas que pertencem a conexão selecionada
	 * 
	 * @return
	 */
	public List<SelectItem> getTablesName() {
		// Rebuilt on every call, so each call queries the remote database again.
		tablesName = new ArrayList<SelectItem>();
		// Se não foi selecionada uma conexão
		if (connectionId == -1) {
			// -1 means no connection was chosen; an empty list is returned together with the
			// message.
			messageList.addAll(MessageList.create(SourceDefineProcess.class, "ERROR_TABLE_NAME"));
		}
		// Lendo os nomes das tabelas
		else {
			try {
				IEntity connInfo = UtilsCrud.retrieve(getProcessManager().getServiceManager(), SourceConnection.class, connectionId, null);

				ServiceData listTableSvc = new ServiceData(ListTableService.SERVICE_NAME, null);
				listTableSvc.getArgumentList().setProperty(ListTableService.IN_CONNECTION_INFO, connInfo);

				processManager.getServiceManager().execute(listTableSvc);

				// Lendo a lista de nomes agora
				List<String> names = (List<String>) listTableSvc.getFirstOutput();

				for (String name : names) {
					tablesName.add(new SelectItem(name, name));
				}

			}
			catch (BusinessException e) {
				// The error replaces earlier messages. The list stays empty because names are
				// added only after the service succeeds.
				messageList.clear();
				messageList.addAll(e.getErrorList());
			}
		}

		return tablesName;
	}

	/**
	 * Recebe uma lista de campos que pertencem a tabela origem selecionada
	 * 
	 * @return
	 */
	public List<TableFieldBean> getFields() {
		try {
			// The columns are read only when no list is cached, that is on first use or after the
			// table or connection changes. After a failure fields stays null, so the next call
			// tries again.
			if (fields == null) {
				// Verificando se o nome da tabela foi informado
				if (StringUtils.isEmpty(tableName)) {
					// This message goes to FacesUtils, not to messageList, and null is returned.
					FacesUtils.addInfoMsgs(MessageList.create(SourceDefineProcess.class, "ERROR_TABLE_NAME"));
				}
				// Lendo os campos da tabela
				else {

					// Obtendo a conexão a ser utilizada
					IEntity connInfo = UtilsCrud.retrieve(getProcessManager().getServiceManager(), SourceConnection.class, connectionId, null);

					ServiceData sdListTableFields = new ServiceData(ListTableFieldsService.SERVICE_NAME, null);
					sdListTableFields.getArgumentList().setProperty(ListTableFieldsService.IN_CONNECTION_INFO, connInfo);
					sdListTableFields.getArgumentList().setProperty(ListTableFieldsService.IN_TABLE_NAME, tableName);

					// Executando o serviço
					processManager.getServiceManager().execute(sdListTableFields);

					// Obtendo os campos
					fields = (List<TableFieldBean>) sdListTableFields.getFirstOutput();
				}
			}
		}
		catch (BusinessException e) {
			messageList.clear();
			messageList.addAll(e.getErrorList());
		}
		// Null when no table name is set or the service failed.
		return fields;
	}

	/**
	 * Retorna o nome da tabela origem a ser lida
	 * 
	 * @return
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Define o nome da tabela origem a ser lida
	 * 
	 * @param tableName
	 */
	public void setTableName(String tableName) {
		// Se o nome foi alterado
		if (!StringUtils.equals(this.tableName, tableName)) {
			this.tableName = tableName;
			paramChanged();
		}
	}

	/**
	 * Recebe a ID da conexão
	 * 
	 * @return
	 */
	public long getConnectionId() {
		return connectionId;
	}

	/**
	 * Define a ID da conexão desejada
	 * 
	 * @param connectionId
	 */
	public void setConnectionId(long connectionId) {
		// Se a conexão foi alterada
		if (this.connectionId != connectionId) {
			// A new connection also resets the table name, because the old table name belongs to
			// the previous connection.
			this.connectionId = connectionId;
			this.tableName = "";
			paramChanged();
		}
	}

	/**
	 * Recebe o objeto Connection
	 * 
	 * @return
	 * @throws BusinessException
	 */
	public IEntity getConnection() throws BusinessException {
		// Fetched again on every call; nothing is cached.
		return UtilsCrud.retrieve(getProcessManager().getServiceManager(), SourceConnection.class, connectionId, null);
	}

	/**
	 * Recebe a lista de nomes de conexões a serem mostrados
	 * 
	 * @return
	 * @throws EntityException
	 */
	public List<SelectItem> getConnections() throws EntityException {
		return getProcessManager().getServiceManager().getEntityManager().getEntitySelectItems(SourceConnection.class, "");
	}

	/**
	 * 
	 * A regra do processo de definição da tabela origem
	 * 
	 */
	public boolean runProcess() {
		try {
			// Limpando as mensagens
			messageList.clear();

			// Obtendo a entidade que representa a conexão selecionada
			IEntity connInfo = UtilsCrud.retrieve(getProcessManager().getServiceManager(), SourceConnection.class, connectionId, null);

			// Criando uma nova tabela origem pertencente a esta conexão
			IEntity table = UtilsCrud.create(getProcessManager().getServiceManager(), SourceTable.class, null);
			table.getProperty(SourceTable.CONNECTION).getValue().setAsEntity(connInfo);
			table.getProperty("name").getValue().setAsString(tableName);

			// Sem campos lidos (tabela não informada ou falha na leitura) nada é gravado
			List<TableFieldBean> fieldBeans = getFields();
			if (fieldBeans == null) {
				return false;
			}

			// Adicionando os campos a esta tabela
			for (TableFieldBean fieldBean : fieldBeans) {
				// Se foi marcado para adicionar
				if (fieldBean.isChecked()) {
					// instanciando o campo
					IEntity field = UtilsCrud.create(getProcessManager().getServiceManager(), SourceField.class, null);
					field.setPropertyValue("name", fieldBean.getName());
					field.setPropertyValue("sqlType", fieldBean.getType());
					field.setPropertyValue("defaultValue", fieldBean.getDefaultValue());
					field.setPropertyValue("extra", fieldBean.getExtra());
					field.setPropertyValue("required", fieldBean.isRequired());
					// Adicionando o campo
					UtilsCrud.update(getProcessManager().getServiceManager(), field, null);

					// Auditando o campo criado
					UtilsAuditorship.auditCreate(getProcessManager().getServiceManager(), getUserSession(), SourceField.class, field.getId(), null);

					// Adicionando o campo na tabela
					table.getProperty(SourceTable.FIELDS).getValue().getAsEntityCollection().add(field);

				}
			}

			// Adicionando a nova tabela origem
			UtilsCrud.update(getProcessManager().getServiceManager(), table, null);
			// Inserindo a tabela no log do auditorship
			UtilsAuditorship.auditCreate(getProcessManager().getServiceManager(), getUserSession(), SourceTable.class, table.getId(), null);

			
			return true;
		}
		// TODO: Tratar e enviar para a página de erro
		catch (BusinessException e) {
			// Errors replace any earlier messages, and false reports the failure.
			messageList.clear();
			messageList.addAll(e.getErrorList());
			return false;
		}
	}
}
