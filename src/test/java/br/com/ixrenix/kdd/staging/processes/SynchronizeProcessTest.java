/*
 * Runs the staging and DW synchronize processes on a stored connection to kdd_test and checks that
 * the success message names the connection. An id with no stored connection makes each process
 * fail with one message naming the entity class and the id.
 */
package br.com.ixrenix.kdd.staging.processes;

import br.com.ixrenix.kdd.KddTestCase;
import br.com.ixrenix.kdd.dw.entities.DwConnection;
import br.com.ixrenix.kdd.dw.processes.DwSynchronizeProcess;
import br.com.ixrenix.kdd.staging.entities.StagingConnection;

import java.util.Arrays;

/**
 * Both synchronize processes: the staging area of a staging connection and the data warehouse of a DW connection.
 */
public class SynchronizeProcessTest extends KddTestCase {

	public void testStagingConnectionIsSynchronized() throws Exception {
		StagingConnection connection = connection(StagingConnection.class, "Estágio de vendas", "kdd_test");
		StagingSynchronizeProcess process = (StagingSynchronizeProcess) process(StagingSynchronizeProcess.PROCESS_NAME);
		process.setConnectionId(connection.getId());
		assertTrue(process.runProcess());
		assertEquals(Arrays.asList("A área de estágio da conexão Estágio de vendas foi sincronizada"), process.getMessageList());
	}

	public void testDwConnectionIsSynchronized() throws Exception {
		DwConnection connection;
		// Keeps storing new DW connections until one gets an id absent from source_connection.
		// Every rejected try stays stored.
		do {
			connection = connection(DwConnection.class, "DW de vendas", "kdd_test");
		} while (!rows("SELECT id FROM source_connection WHERE id = ?", connection.getId()).isEmpty());
		DwSynchronizeProcess process = (DwSynchronizeProcess) process(DwSynchronizeProcess.PROCESS_NAME);
		process.setConnectionId(connection.getId());
		assertTrue(process.runProcess());
		assertEquals(Arrays.asList("O Data Warehouse da conexão DW de vendas foi sincronizado"), process.getMessageList());
	}

	public void testUnknownConnectionFails() throws Exception {
		StagingSynchronizeProcess staging = (StagingSynchronizeProcess) process(StagingSynchronizeProcess.PROCESS_NAME);
		// Long.MAX_VALUE is taken as an id no stored row has.
		staging.setConnectionId(Long.MAX_VALUE);
		assertFalse(staging.runProcess());
		assertEquals(Arrays.asList("Não foi encontrado(a) StagingConnection de id " + Long.MAX_VALUE), staging.getMessageList());

		DwSynchronizeProcess dw = (DwSynchronizeProcess) process(DwSynchronizeProcess.PROCESS_NAME);
		dw.setConnectionId(Long.MAX_VALUE);
		assertFalse(dw.runProcess());
		assertEquals(Arrays.asList("Não foi encontrado(a) DwConnection de id " + Long.MAX_VALUE), dw.getMessageList());
	}
}
