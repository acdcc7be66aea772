/*
 * Stand-in for the maker's framework, which is not in this repository: knows the DAO of each entity class and
 * lists the stored entities of a class for the pages' choice lists.
 */
package br.com.ixrenix.framework.crud.entity;

import br.com.ixrenix.framework.crud.entity.dao.DaoBasic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

public class EntityManager {

	private final Map<Class<?>, DaoBasic> daos = new HashMap<Class<?>, DaoBasic>();

	public void setDaos(List<DaoBasic> daos) {
		for (DaoBasic dao : daos) {
			this.daos.put(dao.getEntityClass(), dao);
		}
	}

	public DaoBasic getDao(Class<?> type) throws EntityException {
		DaoBasic dao = daos.get(type);
		if (dao == null) {
			throw EntityException.internal(new IllegalArgumentException("No DAO for " + type.getName()));
		}
		return dao;
	}

	/**
	 * The id and text of every stored entity of the class that meets the HQL condition (empty for all).
	 */
	public List<SelectItem> getEntitySelectItems(Class<?> type, String condiction) throws EntityException {
		List<SelectItem> result = new ArrayList<SelectItem>();
		for (Object object : getDao(type).list(condiction, Collections.<String, Object>emptyMap(), null)) {
			IEntity entity = new Entity(object);
			result.add(new SelectItem(entity.getId(), entity.toString()));
		}
		return result;
	}
}
