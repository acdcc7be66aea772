/*
 * Extends FieldInfo with a reference to a ResultOlapTable, exposed through a plain getter and
 * setter.
 */
package br.com.ixrenix.kdd.result.entities;

import br.com.ixrenix.kdd.metadata.FieldInfo;

public class ResultOlapField extends FieldInfo {

	/**
	 * Property name that matches the olapTable field, for code that addresses properties by
	 * string.
	 */
	public static final String OLAP_TABLE = "olapTable";

	/*-----------------------------------------------------------------------------
	 *  Propriedades
	 *---------------------------------------------------------------------------*/
	private ResultOlapTable olapTable;

	/*-----------------------------------------------------------------------------
	 *  Get / Set
	 *---------------------------------------------------------------------------*/

	public ResultOlapTable getOlapTable() {
		return olapTable;
	}

	/**
	 * Setting the table does not add this field to that table's fields set; the two sides are set
	 * separately.
	 */
	public void setOlapTable(ResultOlapTable table) {
		this.olapTable = table;
	}
}
