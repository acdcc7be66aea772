/*
 * Stand-in for the maker's framework, which is not in this repository: one condition of a QueryService query
 * on a property of the entity. The one operator is 10, between two values given as text; for a date
 * property they are days in CalendarUtils' form, and the range takes in the whole last day.
 */
package br.com.ixrenix.framework.crud.services;

import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.crud.entity.EntityException;
import br.com.ixrenix.framework.crud.entity.EntityManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Map;

public class QueryCondiction {

	public static final int BETWEEN = 10;

	private final String property;
	private final Object value1;
	private final Object value2;

	public QueryCondiction(EntityManager entityManager, Class<?> type, String property, int operator, String value1, String value2)
			throws EntityException {
		try {
			if (operator != BETWEEN) {
				throw new IllegalArgumentException("Operator " + operator);
			}
			this.property = property;
			if (Calendar.class.isAssignableFrom(new PropertyDescriptor(property, type).getPropertyType())) {
				this.value1 = CalendarUtils.parseDate(value1);
				Calendar end = CalendarUtils.parseDate(value2);
				end.add(Calendar.DAY_OF_MONTH, 1);
				end.add(Calendar.MILLISECOND, -1);
				this.value2 = end;
			} else {
				this.value1 = value1;
				this.value2 = value2;
			}
		} catch (IntrospectionException | ParseException | IllegalArgumentException e) {
			throw EntityException.internal(e);
		}
	}

	/**
	 * The HQL of this condition on the alias <code>entity</code>; its values go into the parameters under the given name.
	 */
	String toHql(String name, Map<String, Object> parameters) {
		parameters.put(name + "a", value1);
		parameters.put(name + "b", value2);
		return "entity." + property + " between :" + name + "a and :" + name + "b";
	}
}
