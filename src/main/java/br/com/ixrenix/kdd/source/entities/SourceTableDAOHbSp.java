/*
 * Only extends DaoBasic; it declares nothing, so all behavior is inherited.
 */
package br.com.ixrenix.kdd.source.entities;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

public class SourceTableDAOHbSp extends DaoBasic {
}
