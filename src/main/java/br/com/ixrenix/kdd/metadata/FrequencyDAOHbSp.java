/*
 * Declares a data access class that adds nothing to what DaoBasic provides.
 */
package br.com.ixrenix.kdd.metadata;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class FrequencyDAOHbSp extends DaoBasic {

}
