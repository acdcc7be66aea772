/*
 * Extends the connection metadata with two sets, facts and dimensions, and adds string constants
 * that name those two properties.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.kdd.metadata.ConnectionInfo;

import java.util.HashSet;
import java.util.Set;

public class DwConnection extends ConnectionInfo {

	/**
	 * String keys equal to the property names of the two sets below.
	 */
	public static final String FACTS = "facts";
	public static final String DIMENSIONS = "dimensions";

	/**
	 * Both sets start empty, and each setter replaces the whole set.
	 */
	private Set facts = new HashSet();
	private Set dimensions = new HashSet();

	public DwConnection() {
		super();
	}

	public Set getFacts() {
		return facts;
	}

	public void setFacts(Set facts) {
		this.facts = facts;
	}

	public Set getDimensions() {
		return dimensions;
	}

	public void setDimensions(Set dimensions) {
		this.dimensions = dimensions;
	}

}
