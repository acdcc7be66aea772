package br.com.ixrenix.kdd;

import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.test.ProcessBasicTest;
import br.com.ixrenix.framework.crud.entity.Entity;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.framework.security.UserSession;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * Base of the tests: processes as the process manager creates them, and SQL run as root on the metadata database
 * (other schemas by their qualified names).
 */
public abstract class KddTestCase extends ProcessBasicTest {

	protected ProcessBasic process(String processName) throws Exception {
		return processManager.createProcessByName(processName, new UserSession("teste"));
	}

	protected Connection jdbc() throws Exception {
		return getApplicationContext().getBean(DataSource.class).getConnection();
	}

	protected void sql(String... statements) throws Exception {
		try (Connection connection = jdbc()) {
			for (String statement : statements) {
				connection.createStatement().execute(statement);
			}
		}
	}

	/**
	 * Each row as its values joined by "|", an SQL NULL as NULL.
	 */
	protected List<String> rows(String query, Object... parameters) throws Exception {
		List<String> result = new ArrayList<String>();
		try (Connection connection = jdbc(); PreparedStatement statement = connection.prepareStatement(query)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setObject(i + 1, parameters[i]);
			}
			ResultSet rs = statement.executeQuery();
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					Object value = rs.getObject(i);
					row.append(i > 1 ? "|" : "").append(value == null ? "NULL" : value);
				}
				result.add(row.toString());
			}
		}
		return result;
	}

	/**
	 * The connections open on this server to a schema.
	 */
	protected String connectionsTo(String schema) throws Exception {
		return rows("SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = ?", schema).get(0);
	}

	protected IEntity store(Object object) throws Exception {
		IEntity entity = new Entity(object);
		UtilsCrud.update(serviceManager, entity, null);
		return entity;
	}

	/**
	 * A stored connection of the class to a schema of this MariaDB, as root.
	 */
	protected <T extends ConnectionInfo> T connection(Class<T> type, String name, String schema) throws Exception {
		T connection = type.getDeclaredConstructor().newInstance();
		connection.setName(name);
		connection.setJdbcClassName("com.mysql.jdbc.Driver");
		connection.setHost("localhost");
		connection.setPort(3306);
		connection.setSchema(schema);
		connection.setUrl("jdbc:mysql://localhost:3306/" + schema + "?useSSL=false");
		connection.setUserName("root");
		connection.setUserPassword("");
		store(connection);
		return connection;
	}
}
