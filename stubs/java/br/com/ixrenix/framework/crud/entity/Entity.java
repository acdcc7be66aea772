/*
 * Stand-in for the maker's framework, which is not in this repository: wraps an entity object and reaches
 * its JavaBean properties by name; related objects come back wrapped in turn.
 */
package br.com.ixrenix.framework.crud.entity;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Collection;

public class Entity implements IEntity {

	private final Object object;

	public Entity(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}

	public long getId() throws EntityException {
		return ((Number) getProperty("id").getValue().get()).longValue();
	}

	public Info getInfo() {
		return new Info(object.getClass());
	}

	public Property getProperty(String name) throws EntityException {
		try {
			return new Property(new PropertyDescriptor(name, object.getClass()));
		} catch (IntrospectionException e) {
			throw EntityException.internal(e);
		}
	}

	public void setPropertyValue(String name, Object value) throws EntityException {
		getProperty(name).getValue().set(value);
	}

	public String toString() {
		return String.valueOf(object);
	}

	public static class Info {
		private final Class<?> type;

		Info(Class<?> type) {
			this.type = type;
		}

		public Class<?> getType() {
			return type;
		}
	}

	public class Property {
		private final PropertyDescriptor descriptor;

		Property(PropertyDescriptor descriptor) {
			this.descriptor = descriptor;
		}

		public Value getValue() {
			return new Value(descriptor);
		}
	}

	public class Value {
		private final PropertyDescriptor descriptor;

		Value(PropertyDescriptor descriptor) {
			this.descriptor = descriptor;
		}

		Object get() throws EntityException {
			try {
				return descriptor.getReadMethod().invoke(object);
			} catch (IllegalAccessException | InvocationTargetException e) {
				throw EntityException.internal(e);
			}
		}

		void set(Object value) throws EntityException {
			try {
				descriptor.getWriteMethod().invoke(object, value);
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				throw EntityException.internal(e);
			}
		}

		public void setAsEntity(IEntity entity) throws EntityException {
			set(entity == null ? null : entity.getObject());
		}

		public void setAsString(String value) throws EntityException {
			set(value);
		}

		public IEntity getAsEntity() throws EntityException {
			return new Entity(get());
		}

		public Calendar getAsCalendar() throws EntityException {
			return (Calendar) get();
		}

		public Integer getAsInteger() throws EntityException {
			return (Integer) get();
		}

		public EntityCollection getAsEntityCollection() throws EntityException {
			return new EntityCollection((Collection<Object>) get());
		}
	}

	public static class EntityCollection {
		private final Collection<Object> objects;

		EntityCollection(Collection<Object> objects) {
			this.objects = objects;
		}

		public boolean add(IEntity entity) {
			return objects.add(entity.getObject());
		}
	}
}
