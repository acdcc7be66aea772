/*
 * Holds the settings of one JDBC connection as a plain bean: driver class, host, port, schema,
 * full URL and user credentials, plus an id. Setters change values and nothing else, so no field
 * is checked or derived from another.
 */
package br.com.ixrenix.kdd.metadata;

/**
 * Informações de conexão JDBC com uma database; o texto da conexão é o seu nome.
 */
public class ConnectionInfo {

	/**
	 * Starts at -1 and changes only through setId.
	 */
	private long id = -1;
	private String name;
	private String jdbcClassName;
	private String host;
	private int port;
	private String schema;
	/**
	 * Kept apart from host, port and schema, and nothing here builds it from them, so a caller
	 * that changes one must keep the others in step.
	 */
	private String url;
	private String userName;
	private String userPassword;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getJdbcClassName() {
		return jdbcClassName;
	}

	public void setJdbcClassName(String jdbcClassName) {
		this.jdbcClassName = jdbcClassName;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * Returns the name alone, which may be null, so any list that shows a connection by its text
	 * shows its name.
	 */
	public String toString() {
		return name;
	}
}
