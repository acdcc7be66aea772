/*
 * Runs ListTableService against one database connection and prints every table name it returns.
 * testService builds a ConnectionInfo entity and passes it as the service's connection argument.
 * It then executes the service through the inherited serviceManager, prints the entity's
 * properties and walks the List<String> output. A BusinessException prints the error list and
 * fails the test; an empty list passes with nothing printed after the heading.
 */
package br.com.ixrenix.kdd.preProcessing.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.test.ServiceBasicTest;
import br.com.ixrenix.framework.core.test.UtilsTest;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;
import br.com.ixrenix.kdd.source.services.ListTableService;

import java.util.Iterator;
import java.util.List;

import junit.textui.TestRunner;

public class ListTableServiceTestCase extends ServiceBasicTest {

	public static void main(String[] args) {
		TestRunner.run(ListTableServiceTestCase.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testService() {
		try {
			// ==> Obtendo a conexão ao banco de dados de mapeamento

			IEntity connectionInfo = UtilsCrud.create(serviceManager, ConnectionInfo.class, null);

			connectionInfo.setPropertyValue("jdbcClassName", "com.mysql.jdbc.Driver");
			connectionInfo.setPropertyValue("host", "localhost");
			connectionInfo.setPropertyValue("port", new Integer(3306));
			connectionInfo.setPropertyValue("schema", "appdb");
			connectionInfo.setPropertyValue("url", "jdbc:mysql://localhost:3306/appdb");
			connectionInfo.setPropertyValue("userName", "dbuser");
			connectionInfo.setPropertyValue("userPassword", "PASSWORD_PLACEHOLDER");

			ServiceData sdListTable = new ServiceData(ListTableService.SERVICE_NAME, null);
			sdListTable.getArgumentList().setProperty(ListTableService.IN_CONNECTION_INFO, connectionInfo);
			// The entity is printed after execute, so the listing shows its property values as
			// they stand once the service has run.
			this.serviceManager.execute(sdListTable);
			UtilsTest.showEntityProperties(connectionInfo);

			System.out.println("Mostrando as tabelas do schema");
			// The output is cast without a check; if it were null, iterator() would throw
			// NullPointerException outside the BusinessException catch.
			List<String> results = (List<String>) sdListTable.getFirstOutput();
			Iterator<String> iResults = results.iterator();

			while (iResults.hasNext()) {
				System.out.println(iResults.next());
			}
		} catch (BusinessException e) {
			// Mensagens de erro retornadas pelo {@link ServiceManager}
			UtilsTest.showMessageList(e.getErrorList());
			// Always fails, so any service error is reported as a test failure.
			assertTrue(false);
		}
	}
}
