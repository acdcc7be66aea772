/*
 * Extends ConnectionInfo with two sets, olapTables and dmResults. The constructor creates both
 * empty, so the getters return a non-null set until a setter replaces it.
 */
package br.com.ixrenix.kdd.result.entities;

import br.com.ixrenix.kdd.metadata.ConnectionInfo;

import java.util.HashSet;
import java.util.Set;

public class ResultConnection extends ConnectionInfo {

	/**
	 * Nome das propriedades
	 */
	public static final String TABLES = "olapTables";
	
	/*-----------------------------------------------------------------------------
	 *  Propriedades
	 *---------------------------------------------------------------------------*/
	private Set olapTables;
	/**
	 * dmResults has no property-name constant; TABLES names only the olapTables property.
	 */
	private Set dmResults;

	/*-----------------------------------------------------------------------------
	 *  Construtor
	 *---------------------------------------------------------------------------*/
	public ResultConnection() {
		super();
		this.olapTables = new HashSet();
		this.dmResults = new HashSet();
	}

	public Set getOlapTables() {
		return olapTables;
	}

	/**
	 * Both setters store the given set as it is, so passing null makes the matching getter return
	 * null.
	 */
	public void setOlapTables(Set tables) {
		this.olapTables = tables;
	}

	public Set getDmResults() {
		return dmResults;
	}

	public void setDmResults(Set dmResults) {
		this.dmResults = dmResults;
	}
	
	
}
