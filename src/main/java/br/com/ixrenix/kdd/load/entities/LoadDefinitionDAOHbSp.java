/*
 * Declares nothing of its own; all of its behavior is inherited from DaoBasic.
 */
package br.com.ixrenix.kdd.load.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class LoadDefinitionDAOHbSp extends DaoBasic {

}
