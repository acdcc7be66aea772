/*
 * Extends table metadata with an owning DwConnection and a set of fields; toString returns the
 * name inherited from TableInfo.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.kdd.metadata.TableInfo;

import java.util.HashSet;
import java.util.Set;

public class DwDimension extends TableInfo {

	/**
	 * String keys equal to the property names connection and fields.
	 */
	public static final String CONNECTION = "connection";
	public static final String FIELDS = "fields";

	private DwConnection connection;

	/**
	 * Starts as an empty set; setFields replaces the whole set.
	 */
	private Set fields = new HashSet();
	
	public DwDimension() {
		super();
	}


	public DwConnection getConnection() {
		return connection;
	}

	public void setConnection(DwConnection connection) {
		this.connection = connection;
	}

	public Set getFields() {
		return fields;
	}

	public void setFields(Set fields) {
		this.fields = fields;
	}

	public String toString() {
		return super.getName();
	}
}
