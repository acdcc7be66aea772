/*
 * Checks the OLAP execute process against a local MariaDB. A query run through a staging
 * connection gives a scrollable result set to show, which can then be saved as a new table on a
 * result connection along with table and field metadata. A second save onto the same table and a
 * malformed query must each fail with one message.
 */
package br.com.ixrenix.kdd.olap.processes;

import br.com.ixrenix.kdd.KddTestCase;
import br.com.ixrenix.kdd.result.entities.ResultConnection;
import br.com.ixrenix.kdd.staging.entities.StagingConnection;

import java.util.Arrays;

import javax.servlet.jsp.jstl.sql.Result;
import javax.servlet.jsp.jstl.sql.ResultSupport;

public class OlapExecuteProcessTest extends KddTestCase {

	/**
	 * Stores a fresh staging connection to kdd_test_olap on each call, then passes its class name
	 * and id joined by a semicolon.
	 */
	private OlapExecuteProcess runQuery(String sql) throws Exception {
		StagingConnection source = connection(StagingConnection.class, "Vendas", "kdd_test_olap");
		OlapExecuteProcess process = (OlapExecuteProcess) process(OlapExecuteProcess.PROCESS_NAME);
		process.setConnectionClassId(StagingConnection.class.getName() + ";" + source.getId());
		process.setSql(sql);
		return process;
	}

	public void testQueryRowsAreShownAndSavedAsAResultTable() throws Exception {
		// The second row is NULL in every nullable column, so the shown rows and the saved table
		// are both checked on SQL NULL. The metadata tables are emptied so later counts see only
		// this save.
		sql("DROP DATABASE IF EXISTS kdd_test_olap", "CREATE DATABASE kdd_test_olap", "DROP DATABASE IF EXISTS kdd_test_result",
				"CREATE DATABASE kdd_test_result",
				"CREATE TABLE kdd_test_olap.venda (id INT NOT NULL, produto VARCHAR(20) NULL, quantidade INT NULL, preco DECIMAL(6,2) NULL)",
				"INSERT INTO kdd_test_olap.venda VALUES (1, 'caneta', 3, 2.50), (2, NULL, NULL, NULL)", "DELETE FROM result_olap_field",
				"DELETE FROM result_olap_table");
		OlapExecuteProcess process = runQuery("SELECT * FROM venda ORDER BY id");
		assertTrue(process.runSql());
		Result shown = ResultSupport.toResult(process.getResultSet());
		assertEquals(2, shown.getRowCount());
		assertEquals("caneta", shown.getRowsByIndex()[0][1]);
		assertNull(shown.getRowsByIndex()[1][1]);

		ResultConnection result = connection(ResultConnection.class, "Resultados", "kdd_test_result");
		process.setResultConnectionId(result.getId());
		process.setResultTableName("venda_olap");
		process.setResultTableDescription("Vendas");
		assertTrue(process.runSaveResultSet());
		assertEquals(Arrays.asList("O resultado venda_olap foi gravado na conexão Resultados"), process.getMessageList());
		// rows renders NULL as the text NULL, and the DECIMAL(6,2) value keeps two places, as
		// 2.50.
		assertEquals(Arrays.asList("1|caneta|3|2.50", "2|NULL|NULL|NULL"), rows("SELECT * FROM kdd_test_result.venda_olap ORDER BY id"));
		assertEquals(Arrays.asList("venda_olap|Vendas|id|INT|true", "venda_olap|Vendas|preco|DECIMAL|false",
				"venda_olap|Vendas|produto|VARCHAR|false", "venda_olap|Vendas|quantidade|INT|false"),
				rows("SELECT t.name, t.description, f.name, f.sqlType, f.required FROM result_olap_table t"
						+ " JOIN result_olap_field f ON f.olap_table_id = t.id ORDER BY f.name"));

		// A second save fails on the existing table, and the metadata it stored is rolled back
		process.getResultSet().beforeFirst();
		assertFalse(process.runSaveResultSet());
		assertEquals(1, process.getMessageList().size());
		assertEquals(Arrays.asList("1"), rows("SELECT COUNT(*) FROM result_olap_table"));
		// Zero open connections to both schemas means the process closed what it opened, even
		// after the failed save.
		assertEquals(Arrays.asList("0", "0"), Arrays.asList(connectionsTo("kdd_test_olap"), connectionsTo("kdd_test_result")));
	}

	public void testBadSqlFails() throws Exception {
		sql("CREATE DATABASE IF NOT EXISTS kdd_test_olap");
		OlapExecuteProcess process = runQuery("SELEC nada");
		assertFalse(process.runSql());
		assertEquals(1, process.getMessageList().size());
		assertTrue(process.getMessageList().get(0).startsWith("Erro interno: "));
	}
}
