/*
 * Adds nothing to DaoBasic; the constructor only calls the parent constructor.
 */
package br.com.ixrenix.kdd.dw.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class DwDimensionDAOHbSp extends DaoBasic {

	public DwDimensionDAOHbSp() {
		super();
	}
}
