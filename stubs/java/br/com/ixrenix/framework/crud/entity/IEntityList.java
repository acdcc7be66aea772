/*
 * Stand-in for the maker's framework, which is not in this repository: the entities a query found, in its
 * order.
 */
package br.com.ixrenix.framework.crud.entity;

public interface IEntityList extends Iterable<IEntity> {

	int size();
}
