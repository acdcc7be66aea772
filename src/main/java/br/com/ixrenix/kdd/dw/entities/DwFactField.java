/*
 * Extends field metadata with a reference to its owning DwFact, and names that property with the
 * FACT constant.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.kdd.metadata.FieldInfo;

public class DwFactField extends FieldInfo {

	public static final String FACT = "fact";

	private DwFact fact;

	public DwFactField() {
		super();
	}

	public DwFact getFact() {
		return fact;
	}

	public void setFact(DwFact fact) {
		this.fact = fact;
	}

}
