package br.com.ixrenix.kdd.source.entities;

import br.com.ixrenix.kdd.metadata.TableInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Esta classe guarda as informações sobre as tabelas criadas para as entidades, os campos possuem uma ligação de dependência e pertencem a uma
 * tabela
 */
public class SourceTable extends TableInfo {
	/**
	 * Property names matching the fields below; the process sets the connection and adds fields
	 * through these keys.
	 */
	public final static String CONNECTION = "connection";
	public final static String FIELDS = "fields";

	/**
	 * <code>SourceConnection</code> pai desta tabela
	 */
	private SourceConnection connection;

	/**
	 * Conjunto de campos pertencentes a esta tabela
	 */
	private Set fields = new HashSet();

	public SourceConnection getConnection() {
		return connection;
	}

	public void setConnection(SourceConnection connection) {
		this.connection = connection;
	}

	public Set getFields() {
		return fields;
	}

	public void setFields(Set fields) {
		this.fields = fields;
	}

	/**
	 * Host 'db1', schema 'sales', name 'orders' and 3 fields give "db1:sales.orders(3)". The
	 * fields set must not be null, because size() is called on it.
	 */
	public String toString() {
		String resultado = "";
		if (connection != null) {
			resultado += connection.getHost() + ":" + connection.getSchema() + ".";
		}
		resultado += super.getName();

		// Uma listagem de quantos campos tem
		resultado += "(" + fields.size() + ")";
		return resultado;
	}
}
