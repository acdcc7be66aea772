/*
 * Stand-in for the maker's framework, which is not in this repository: an entity object, read and written by
 * the names of its JavaBean properties. Its text is the object's text.
 */
package br.com.ixrenix.framework.crud.entity;

public interface IEntity {

	Object getObject();

	long getId() throws EntityException;

	Entity.Info getInfo();

	Entity.Property getProperty(String name) throws EntityException;

	void setPropertyValue(String name, Object value) throws EntityException;
}
