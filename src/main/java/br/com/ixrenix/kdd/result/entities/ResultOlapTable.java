/*
 * Extends TableInfo with a description, a ResultConnection and a set of fields, and prints as its
 * inherited name. The fields set starts empty in the constructor, while description and connection
 * start null until their setters run.
 */
package br.com.ixrenix.kdd.result.entities;

import br.com.ixrenix.kdd.metadata.TableInfo;

import java.util.HashSet;
import java.util.Set;

public class ResultOlapTable extends TableInfo {

	/**
	 * Nome das propriedades
	 */
	public static final String DESCRIPTION = "description";
	/**
	 * These constants hold the property names of the matching fields, for string-keyed access.
	 */
	public static final String CONNECTION =  "connection";
	public static final String FIELDS      = "fields";


	/*-----------------------------------------------------------------------------
	 *  Propriedades
	 *---------------------------------------------------------------------------*/
	private String description;

	private ResultConnection connection;

	private Set fields;

	/*-----------------------------------------------------------------------------
	 *  Construtor
	 *---------------------------------------------------------------------------*/
	/**
	 * Construtor
	 */
	public ResultOlapTable() {
		super();
		// Creating the set here lets callers add fields without a null check, until setFields
		// replaces it.
		fields = new HashSet();
	}

	/*-----------------------------------------------------------------------------
	 *  Get / Set
	 *---------------------------------------------------------------------------*/

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ResultConnection getConnection() {
		return connection;
	}

	/**
	 * Setting the connection does not add this table to that connection's olapTables set.
	 */
	public void setConnection(ResultConnection connection) {
		this.connection = connection;
	}

	public Set getFields() {
		return fields;
	}

	public void setFields(Set fields) {
		this.fields = fields;
	}

	/**
	 * Returns the inherited name, so a table whose name was never set returns null here.
	 */
	public String toString() {
		return super.getName();
	}

}
