package br.com.ixrenix.kdd.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class UtilsConnection {
	/**
	 * The caller must close the returned connection.
	 */
	public static final Connection getConnection(String jdbcDriverClassName, String url, String userName,
			String userPassword) throws SQLException, ClassNotFoundException {
		// Loading the driver class registers it with DriverManager; unknown names throw
		// ClassNotFoundException.
		Class.forName(jdbcDriverClassName);
		return DriverManager.getConnection(url, userName, userPassword);
	}

	/**
	 * Closes a connection from getConnection, with its statements and result sets. Null and an
	 * error on closing are ignored.
	 */
	public static final void close(Connection connection) {
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
			}
		}
	}

	public static void main(final String[] args) {

	}
}
