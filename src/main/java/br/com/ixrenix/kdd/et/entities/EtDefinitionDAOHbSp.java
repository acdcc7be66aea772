/*
 * Adds nothing to DaoBasic; the constructor only calls the parent constructor.
 */
package br.com.ixrenix.kdd.et.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class EtDefinitionDAOHbSp extends DaoBasic {

	public EtDefinitionDAOHbSp() {
		super();
	}
}
