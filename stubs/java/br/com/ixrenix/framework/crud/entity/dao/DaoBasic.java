/*
 * Stand-in for the maker's framework, which is not in this repository: Hibernate persistence of one entity
 * class, the class named like the DAO less its "DAOHbSp" ending, in the same package. Each call runs in the
 * transaction already open, or in one of its own.
 */
package br.com.ixrenix.framework.crud.entity.dao;

import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.query.Query;
import org.springframework.transaction.support.TransactionTemplate;

public class DaoBasic {

	private final Class<?> entityClass;
	private SessionFactory sessionFactory;
	private TransactionTemplate transactionTemplate;

	public DaoBasic() {
		try {
			entityClass = Class.forName(getClass().getName().replaceFirst("DAOHbSp$", ""), true, getClass().getClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public Class<?> getEntityClass() {
		return entityClass;
	}

	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public void setTransactionTemplate(TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}

	private Session session() {
		return sessionFactory.getCurrentSession();
	}

	public Object retrieve(long id) {
		return transactionTemplate.execute(status -> session().get(entityClass, id));
	}

	public void update(Object entity) {
		transactionTemplate.executeWithoutResult(status -> {
			session().saveOrUpdate(entity);
			session().flush();
		});
	}

	/**
	 * The objects that meet the HQL condition (on the alias <code>entity</code>, with named parameters), in the given order.
	 */
	public List<?> list(String condiction, Map<String, Object> parameters, String order) {
		String hql = "select entity from " + entityClass.getName() + " entity";
		if (condiction != null && !condiction.isEmpty()) {
			hql += " where " + condiction;
		}
		if (order != null && !order.isEmpty()) {
			hql += " order by " + order;
		}
		final String query = hql;
		return transactionTemplate.execute(status -> {
			Query<?> q = session().createQuery(query);
			parameters.forEach(q::setParameter);
			return q.list();
		});
	}
}
