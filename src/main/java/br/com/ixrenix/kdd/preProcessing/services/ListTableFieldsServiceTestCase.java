/*
 * Runs two services in sequence against one database connection and prints the result.
 * ListTableService lists the table names, and ListTableFieldsService then lists the fields of the
 * first name returned; each field name is printed. Both calls use the same ConnectionInfo entity
 * built in testService, so it must be filled before either ServiceData is executed. A
 * BusinessException from either call prints the error list and fails the test. The test asserts
 * nothing about the contents of the lists.
 */
package br.com.ixrenix.kdd.preProcessing.services;

import br.com.ixrenix.framework.core.exception.BusinessException;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.test.ServiceBasicTest;
import br.com.ixrenix.framework.core.test.UtilsTest;
import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.services.UtilsCrud;
import br.com.ixrenix.kdd.metadata.ConnectionInfo;
import br.com.ixrenix.kdd.source.services.ListTableFieldsService;
import br.com.ixrenix.kdd.source.services.ListTableService;
import br.com.ixrenix.kdd.source.services.TableFieldBean;

import java.util.Iterator;
import java.util.List;

import junit.textui.TestRunner;

public class ListTableFieldsServiceTestCase extends ServiceBasicTest {

	/**
	 * Runs the class through the JUnit text runner, so the test can be started as a plain program.
	 */
	public static void main(String[] args) {
		TestRunner.run(ListTableFieldsServiceTestCase.class);
	}

	/**
	 * Delegates to ServiceBasicTest, which supplies the serviceManager field that testService uses
	 * but this class never declares.
	 */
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

			// These seven string-keyed properties give the driver class, host, port, schema, URL
			// and login that both services below receive.
			connectionInfo.setPropertyValue("jdbcClassName", "com.mysql.jdbc.Driver");
			connectionInfo.setPropertyValue("host", "localhost");
			connectionInfo.setPropertyValue("port", new Integer(3306));
			connectionInfo.setPropertyValue("schema", "appdb");
			connectionInfo.setPropertyValue("url", "jdbc:mysql://localhost:3306/appdb");
			connectionInfo.setPropertyValue("userName", "dbuser");
			connectionInfo.setPropertyValue("userPassword", "PASSWORD_PLACEHOLDER");

			System.out.println(":: OBTENDO A LISTA DAS TABELAS");
			ServiceData sdListTable = new ServiceData(ListTableService.SERVICE_NAME, null);
			sdListTable.getArgumentList().setProperty(ListTableService.IN_CONNECTION_INFO, connectionInfo);
			serviceManager.execute(sdListTable);
			// The output is cast to List<String> without a check. The next step reads index 0, so
			// an empty schema makes results.get(0) throw IndexOutOfBoundsException, which the
			// BusinessException catch does not handle.
			List<String> results = (List<String>) sdListTable.getFirstOutput();
			
			System.out.println(":: OBTENDO AS PROPRIEDADES DE UM TABELA");
			ServiceData sdListTableFields = new ServiceData(ListTableFieldsService.SERVICE_NAME, null);
			sdListTableFields.getArgumentList().setProperty(ListTableFieldsService.IN_CONNECTION_INFO, connectionInfo);
			// The table name is the first entry of the previous output, so which table gets listed
			// depends on the order in which ListTableService returns names.
			sdListTableFields.getArgumentList().setProperty(ListTableFieldsService.IN_TABLE_NAME, results.get(0));
			serviceManager.execute(sdListTableFields);
			
			System.out.println(":: CAMPOS OBTIDOS DA TABELA: "+ results.get(0));
			// The output is cast to List<TableFieldBean> without a check; only the name of each
			// bean is printed.
			List<TableFieldBean> fields = ( List<TableFieldBean> ) sdListTableFields.getFirstOutput();
			Iterator<TableFieldBean> iFields = fields.iterator();
			while ( iFields.hasNext() ) {
				TableFieldBean bean = iFields.next();
				System.out.println( bean.getName() );
			}

		} catch (BusinessException e) {
			// Mensagens de erro retornadas pelo {@link ServiceManager}
			UtilsTest.showMessageList(e.getErrorList());
			// Always fails, so any service error becomes a test failure after its messages are
			// shown.
			assertTrue(false);

		}
	}
}
