/*
 * Declares nothing of its own; all behaviour is inherited from DaoBasic.
 */
package br.com.ixrenix.kdd.staging.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class StagingConnectionDAOHbSp extends DaoBasic {

}// class StagingConnectionDAOHbSp
