/*
 * Stand-in for the maker's framework, which is not in this repository: prints entities and messages to the
 * console.
 */
package br.com.ixrenix.framework.core.test;

import br.com.ixrenix.framework.core.exception.MessageList;
import br.com.ixrenix.framework.crud.entity.IEntity;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;

public class UtilsTest {

	public static void showEntityProperties(IEntity entity) {
		try {
			System.out.println(entity.getInfo().getType().getName() + ": " + entity);
			for (PropertyDescriptor property : Introspector.getBeanInfo(entity.getInfo().getType(), Object.class).getPropertyDescriptors()) {
				System.out.println("  " + property.getName() + " = " + property.getReadMethod().invoke(entity.getObject()));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static void showMessageList(MessageList messageList) {
		for (String message : messageList) {
			System.out.println(message);
		}
	}
}
