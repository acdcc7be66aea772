/*
 * Exercises the source define process. With a connection id set, it lists that schema's tables;
 * with a table name, it reads the table's columns; runProcess stores the table and the columns
 * whose checked flag is set. Also covers a table that cannot be read, which saves nothing and
 * leaves one message, and the -1 id, which lists no table and explains why.
 */
package br.com.ixrenix.kdd.source.processes;

import br.com.ixrenix.kdd.KddTestCase;
import br.com.ixrenix.kdd.source.entities.SourceConnection;
import br.com.ixrenix.kdd.source.services.TableFieldBean;

import java.util.Arrays;
import java.util.List;

import javax.faces.model.SelectItem;

public class SourceDefineProcessTest extends KddTestCase {

	public void testSavesTheTickedFieldsOfTheChosenTable() throws Exception {
		// cliente is the only table, so exactly one entry is listed. nome is NOT NULL and email
		// nullable, which sets the required flags asserted below.
		sql("DROP DATABASE IF EXISTS kdd_test_source", "CREATE DATABASE kdd_test_source",
				"CREATE TABLE kdd_test_source.cliente (id INT NOT NULL PRIMARY KEY, nome VARCHAR(40) NOT NULL, email VARCHAR(60) NULL)");
		SourceConnection connection = connection(SourceConnection.class, "Origem", "kdd_test_source");
		SourceDefineProcess process = (SourceDefineProcess) process(SourceDefineProcess.PROCESS_NAME);

		process.setConnectionId(connection.getId());
		List<SelectItem> tables = process.getTablesName();
		assertEquals(1, tables.size());
		assertEquals("cliente", tables.get(0).getValue());

		process.setTableName("cliente");
		List<TableFieldBean> fields = process.getFields();
		assertEquals(3, fields.size());
		assertEquals("varchar(40)", fields.get(1).getType());
		assertTrue(fields.get(1).isRequired());
		assertFalse(fields.get(2).isRequired());
		// Only nome and email are ticked, so id is absent from the saved rows asserted next.
		fields.get(1).setChecked(true);
		fields.get(2).setChecked(true);

		assertTrue(process.runProcess());
		assertEquals(Arrays.asList("cliente|email|varchar(60)|false", "cliente|nome|varchar(40)|true"),
				rows("SELECT t.name, f.name, f.sqlType, f.required FROM source_table t JOIN source_field f ON f.table_id = t.id"
						+ " WHERE t.connection_id = ? ORDER BY f.name", connection.getId()));
		// Zero open connections to the schema shows the process closed its source connection.
		assertEquals("0", connectionsTo("kdd_test_source"));
	}

	public void testATableThatCannotBeReadIsNotSaved() throws Exception {
		sql("CREATE DATABASE IF NOT EXISTS kdd_test_source");
		SourceConnection connection = connection(SourceConnection.class, "Origem", "kdd_test_source");
		SourceDefineProcess process = (SourceDefineProcess) process(SourceDefineProcess.PROCESS_NAME);
		process.setConnectionId(connection.getId());
		process.setTableName("nenhuma");
		assertFalse(process.runProcess());
		assertEquals(1, process.getMessageList().size());
		assertEquals(Arrays.asList("0"), rows("SELECT COUNT(*) FROM source_table WHERE connection_id = ?", connection.getId()));
	}

	public void testNoConnectionListsNoTableAndSaysSo() throws Exception {
		SourceDefineProcess process = (SourceDefineProcess) process(SourceDefineProcess.PROCESS_NAME);
		process.setConnectionId(-1);
		assertTrue(process.getTablesName().isEmpty());
		assertEquals(Arrays.asList("Escolha uma conexão e uma tabela origem"), process.getMessageList());
	}
}
