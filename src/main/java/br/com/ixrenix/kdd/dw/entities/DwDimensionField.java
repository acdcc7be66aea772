/*
 * Extends field metadata with a reference to the DwDimension it belongs to, and names that
 * property with the DIMENSION constant.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.kdd.metadata.FieldInfo;

public class DwDimensionField extends FieldInfo {

	public static final String DIMENSION = "dimension";

	private DwDimension dimension;

	public DwDimensionField() {
		super();
	}

	public DwDimension getDimension() {
		return dimension;
	}

	public void setDimension(DwDimension dimension) {
		this.dimension = dimension;
	}

}
