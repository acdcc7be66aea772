/*
 * Connection metadata extended with an untyped set of source tables, empty until setTables
 * replaces it.
 */
package br.com.ixrenix.kdd.source.entities;

import br.com.ixrenix.kdd.metadata.ConnectionInfo;

import java.util.HashSet;
import java.util.Set;

public class SourceConnection extends ConnectionInfo {
	/**
	 * Property name matching the tables field's name.
	 */
	public final static String TABLES = "tables";
	/**
	 * Um conjunto de tabelas origens para esta conexão
	 */
	private Set tables = new HashSet();

	public Set getTables() {
		return tables;
	}

	public void setTables(Set tables) {
		this.tables = tables;
	}
}
