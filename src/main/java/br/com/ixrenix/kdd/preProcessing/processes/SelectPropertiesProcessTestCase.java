/*
 * A ProcessBasicTest subclass in which the constructor, main, setUp, tearDown and testService each
 * consist of a single statement that throws java.lang.Error, so none of them completes normally.
 */
package br.com.ixrenix.kdd.preProcessing.processes;

import br.com.ixrenix.framework.core.test.ProcessBasicTest;

public class SelectPropertiesProcessTestCase extends ProcessBasicTest {

	/**
	 * super() runs first, so any work in the ProcessBasicTest constructor happens before the Error
	 * is thrown, and no instance is ever returned to the caller or to a test runner.
	 */
	public SelectPropertiesProcessTestCase() {
		super();
		throw new Error("Unresolved compilation problems: \n\tSelectPropertiesProcess cannot be resolved to a type\n\tprocess cannot be resolved\n\tSelectPropertiesProcess cannot be resolved to a type\n\tSelectPropertiesProcess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n");
	}

	/**
	 * Unlike the other test classes, main starts no JUnit runner; it throws at once.
	 */
	public static void main(String[] args) {
		throw new Error("Unresolved compilation problem: \n");
	}

	protected void setUp() throws Exception {
		throw new Error("Unresolved compilation problems: \n\tprocess cannot be resolved\n\tSelectPropertiesProcess cannot be resolved to a type\n\tSelectPropertiesProcess cannot be resolved\n");
	}

	protected void tearDown() throws Exception {
		throw new Error("Unresolved compilation problem: \n");
	}

	public void testService() {
		throw new Error("Unresolved compilation problems: \n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n\tprocess cannot be resolved\n");
	}
}
