/*
 * Runs an Olap query on one database and saves its rows to another through two chained services.
 * testService builds a SourceConnection entity and an SQL string, executes OlapExecuteService and
 * takes its first output as a java.sql.ResultSet. It then builds a ResultConnection entity and
 * passes it to OlapSaveResultService, together with a table name, a description and that
 * ResultSet. The entity returned as the save service's first output is printed. A
 * BusinessException prints its error list and fails the test.
 */
package br.com.ixrenix.kdd.result.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.test.ServiceBasicTest;
import br.com.ixrenix.framework.core.test.UtilsTest;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.olap.services.OlapExecuteService;
import br.com.ixrenix.kdd.olap.services.OlapSaveResultService;
import br.com.ixrenix.kdd.result.entities.ResultConnection;
import br.com.ixrenix.kdd.source.entities.SourceConnection;

import java.sql.ResultSet;

import junit.textui.TestRunner;

public class OlapSaveResultService2TestCase extends ServiceBasicTest {

	public static void main(String[] args) {
		TestRunner.run(OlapSaveResultService2TestCase.class);
	}

	protected void setUp() throws Exception {
		super.setUp();
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}

	public void testService() {
		try {
			// ==> Obtendo a conexão ao banco de dados de origem

			IEntity sourceConnection = UtilsCrud.create(serviceManager, SourceConnection.class, null);

			sourceConnection.setPropertyValue("jdbcClassName", "com.mysql.jdbc.Driver");
			sourceConnection.setPropertyValue("host", "localhost");
			sourceConnection.setPropertyValue("port", new Integer(3306));
			sourceConnection.setPropertyValue("schema", "sindicato");
			sourceConnection.setPropertyValue("url", "jdbc:mysql://localhost:3306/sindicato");
			sourceConnection.setPropertyValue("userName", "dbuser");
			sourceConnection.setPropertyValue("userPassword", "PASSWORD_PLACEHOLDER");
			// The limit clause caps the query at 10 rows, so at most 10 rows reach the save step.
			String inSql = "select * from cad_associado limit 10";

			// ==> Executando a consulta OLAP
			ServiceData sdOlapExecute = new ServiceData(OlapExecuteService.SERVICE_NAME, null);
			sdOlapExecute.getArgumentList().setProperty(OlapExecuteService.IN_CONNECTION, sourceConnection);
			sdOlapExecute.getArgumentList().setProperty(OlapExecuteService.IN_SQL, inSql);
			this.serviceManager.execute(sdOlapExecute);
			// The ResultSet is passed on without being read here, so the save service is the one
			// that walks it. OlapExecuteService must run first because its output is an input of
			// the save call.
			ResultSet resultSetOlap = (ResultSet) sdOlapExecute.getFirstOutput();
			
			// ==> Obtendo a conexão espeficicadas dos resultados
			IEntity resultConnection = UtilsCrud.create(serviceManager, ResultConnection.class, null);

			// This entity is built apart from the source connection, so the rows can be written to
			// a different database from the one queried.
			resultConnection.setPropertyValue("jdbcClassName", "com.mysql.jdbc.Driver");
			resultConnection.setPropertyValue("host", "localhost");
			resultConnection.setPropertyValue("port", new Integer(3306));
			resultConnection.setPropertyValue("schema", "appdb");
			resultConnection.setPropertyValue("url", "jdbc:mysql://localhost:3306/result");
			resultConnection.setPropertyValue("userName", "dbuser");
			resultConnection.setPropertyValue("userPassword", "PASSWORD_PLACEHOLDER");

			ServiceData sdOlapSave = new ServiceData(OlapSaveResultService.SERVICE_NAME, null);
			sdOlapSave.getArgumentList().setProperty(OlapSaveResultService.IN_RESULT_CONNECTION, resultConnection);
			// The same table name is passed on every run, so repeated runs target the same result
			// table.
			sdOlapSave.getArgumentList().setProperty(OlapSaveResultService.IN_RESULT_TABLE_NAME, "_Olap_Teste_Case");
			sdOlapSave.getArgumentList().setProperty(OlapSaveResultService.IN_RESULT_TABLE_DESCRIPTION, "Uma pequena descrição. Isto foi feito porque sim.");
			sdOlapSave.getArgumentList().setProperty(OlapSaveResultService.IN_RESULT_SET, resultSetOlap);
			this.serviceManager.execute(sdOlapSave);
			// The cast to IEntity requires the save service to return an entity as its first
			// output; any other type throws ClassCastException outside the catch.
			UtilsTest.showEntityProperties((IEntity) sdOlapSave.getFirstOutput());
			
		} catch (BusinessException e) {
			// Mensagens de erro retornadas pelo {@link ServiceManager}
			UtilsTest.showMessageList(e.getErrorList());
			// Always fails, so any error from either service is reported as a test failure.
			assertTrue(false);
		}
	}
}
