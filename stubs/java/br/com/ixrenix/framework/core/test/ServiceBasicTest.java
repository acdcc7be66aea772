/*
 * Stand-in for the maker's framework, which is not in this repository: a JUnit case run with the
 * application's own service manager, from its wiring.
 */
package br.com.ixrenix.framework.core.test;

import br.com.ixrenix.framework.core.service.ServiceManager;

import junit.framework.TestCase;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public abstract class ServiceBasicTest extends TestCase {

	private static ApplicationContext applicationContext;

	protected ServiceManager serviceManager;

	protected static synchronized ApplicationContext getApplicationContext() {
		if (applicationContext == null) {
			applicationContext = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		return applicationContext;
	}

	protected void setUp() throws Exception {
		super.setUp();
		serviceManager = getApplicationContext().getBean(ServiceManager.class);
	}
}
