/*
 * Extends table metadata with an owning connection, a set of dimensions and a set of fields;
 * toString returns the name inherited from TableInfo.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.kdd.metadata.TableInfo;

import java.util.HashSet;
import java.util.Set;

public class DwFact extends TableInfo {

	/**
	 * String keys equal to the property names connection, dimensions and fields.
	 */
	public static final String CONNECTION = "connection";
	public static final String DIMENSIONS = "dimensions";
	public static final String FIELDS = "fields";

	private DwConnection connection;

	/**
	 * Both sets start empty and the setters replace the whole set, so a getter returns null only
	 * after its setter was given null.
	 */
	private Set dimensions = new HashSet();
	private Set fields = new HashSet();

	public DwFact() {
		super();
	}

	public DwConnection getConnection() {
		return connection;
	}

	public void setConnection(DwConnection connection) {
		this.connection = connection;
	}

	public Set getDimensions() {
		return dimensions;
	}

	public void setDimensions(Set dimensions) {
		this.dimensions = dimensions;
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
