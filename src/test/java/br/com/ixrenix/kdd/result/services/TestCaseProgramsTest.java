/*
 * Runs four JUnit test classes of the program one after another, reloading the sample-database
 * script before each. The test fails naming the first class whose run was not successful.
 */
package br.com.ixrenix.kdd.result.services;

import br.com.ixrenix.kdd.KddTestCase;
import br.com.ixrenix.kdd.preProcessing.services.ListTableFieldsServiceTestCase;
import br.com.ixrenix.kdd.preProcessing.services.ListTableServiceTestCase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * The TestCase programs of the main code, each on a freshly loaded stubs/sample-databases.sql.
 */
public class TestCaseProgramsTest extends KddTestCase {

	private void loadSampleDatabases() throws Exception {
		String script = new String(Files.readAllBytes(Paths.get("stubs/sample-databases.sql")), StandardCharsets.UTF_8);
		// Splits only on a semicolon that ends a line, so a semicolon inside a line stays in its
		// statement. A piece holding nothing but -- comment lines and blanks is skipped.
		for (String statement : script.split(";\\s*\\n")) {
			if (!statement.replaceAll("(?m)^--.*$", "").trim().isEmpty()) {
				sql(statement);
			}
		}
	}

	public void testProgramsPass() throws Exception {
		for (Class<?> program : new Class<?>[] { ListTableServiceTestCase.class, ListTableFieldsServiceTestCase.class,
				OlapSaveResultServiceTestCase.class, OlapSaveResultService2TestCase.class }) {
			loadSampleDatabases();
			assertTrue(program.getName(), TestRunner.run(new TestSuite(program)).wasSuccessful());
		}
	}
}
