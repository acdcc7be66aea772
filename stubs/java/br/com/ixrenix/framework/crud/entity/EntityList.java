/*
 * Stand-in for the maker's framework, which is not in this repository: a list of entities that pages can
 * iterate.
 */
package br.com.ixrenix.framework.crud.entity;

import java.util.ArrayList;

public class EntityList extends ArrayList<IEntity> implements IEntityList {
}
