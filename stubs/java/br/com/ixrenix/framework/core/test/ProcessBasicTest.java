/*
 * Stand-in for the maker's framework, which is not in this repository: a JUnit case run with the
 * application's own process manager, from its wiring.
 */
package br.com.ixrenix.framework.core.test;

import br.com.ixrenix.framework.core.process.ProcessManager;

public abstract class ProcessBasicTest extends ServiceBasicTest {

	protected ProcessManager processManager;

	protected void setUp() throws Exception {
		super.setUp();
		processManager = getApplicationContext().getBean(ProcessManager.class);
	}
}
