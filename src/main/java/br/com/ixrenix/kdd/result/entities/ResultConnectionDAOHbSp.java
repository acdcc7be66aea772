package br.com.ixrenix.kdd.result.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

/**
 * Declares an empty subclass of DaoBasic; every behavior comes from DaoBasic.
 */
public class ResultConnectionDAOHbSp extends DaoBasic {

}
