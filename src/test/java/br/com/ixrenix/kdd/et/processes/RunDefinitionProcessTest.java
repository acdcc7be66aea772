package br.com.ixrenix.kdd.et.processes;

import br.com.ixrenix.framework.crud.entity.IEntity;
import br.com.ixrenix.framework.crud.entity.IEntityList;
import br.com.ixrenix.kdd.KddTestCase;
import br.com.ixrenix.kdd.et.entities.EtDefinition;
import br.com.ixrenix.kdd.load.entities.LoadDefinition;
import br.com.ixrenix.kdd.load.processes.LoadRunDefinitionProcess;
import br.com.ixrenix.kdd.metadata.Frequency;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Both run processes, on the ET definitions and on the load definitions: those due in the range are listed in
 * nextRunDate order, and running them moves each one on by its own frequency, once.
 */
public class RunDefinitionProcessTest extends KddTestCase {

	private static final Calendar START = new GregorianCalendar(2031, Calendar.JANUARY, 1);
	private static final Calendar END = new GregorianCalendar(2031, Calendar.JANUARY, 31);

	private Frequency frequency(int unit, int amount) throws Exception {
		Frequency frequency = new Frequency();
		frequency.setUnit(unit);
		frequency.setAmount(amount);
		store(frequency);
		return frequency;
	}

	/**
	 * Stores, in this order, a definition due on the range's last day at 18:30 every 7 days, one due on the 10th
	 * every month, and one due the day after the range; returns their ids.
	 */
	private List<Long> storeDefinitions(Class<?> type) throws Exception {
		Frequency week = frequency(Calendar.DAY_OF_MONTH, 7);
		Frequency month = frequency(Calendar.MONTH, 1);
		Object[][] definitions = { { new GregorianCalendar(2031, Calendar.JANUARY, 31, 18, 30), week },
				{ new GregorianCalendar(2031, Calendar.JANUARY, 10), month }, { new GregorianCalendar(2031, Calendar.FEBRUARY, 1), month } };
		List<Long> ids = new ArrayList<Long>();
		for (Object[] values : definitions) {
			IEntity definition = store(type.getDeclaredConstructor().newInstance());
			definition.setPropertyValue("nextRunDate", values[0]);
			definition.setPropertyValue("frequency", values[1]);
			store(definition.getObject());
			ids.add(definition.getId());
		}
		return ids;
	}

	private List<Long> ids(IEntityList definitions) throws Exception {
		List<Long> ids = new ArrayList<Long>();
		for (IEntity definition : definitions) {
			ids.add(definition.getId());
		}
		return ids;
	}

	private void assertMovedOn(String table, List<Long> ids) throws Exception {
		assertEquals(Arrays.asList("2031-02-07 18:30", "2031-02-10 00:00", "2031-02-01 00:00"),
				rows("SELECT DATE_FORMAT(nextRunDate, '%Y-%m-%d %H:%i') FROM " + table + " WHERE id IN (?, ?, ?) ORDER BY id",
						ids.get(0), ids.get(1), ids.get(2)));
	}

	public void testEtDefinitionsDueInTheRangeRun() throws Exception {
		sql("DELETE FROM et_definition");
		List<Long> ids = storeDefinitions(EtDefinition.class);
		EtRunDefinitionProcess process = (EtRunDefinitionProcess) process(EtRunDefinitionProcess.PROCESS_NAME);
		process.setStartDate(START);
		process.setEndDate(END);
		assertEquals(Arrays.asList(ids.get(1), ids.get(0)), ids(process.retrieveEtDefinitions()));
		assertTrue(process.runProcess());
		assertEquals(Arrays.asList("As definições de ET foram executadas com sucesso"), process.getMessageList());
		// A second run lists the definitions again and finds none still due
		assertTrue(process.runProcess());
		assertMovedOn("et_definition", ids);
	}

	public void testLoadDefinitionsDueInTheRangeRun() throws Exception {
		sql("DELETE FROM load_definition");
		List<Long> ids = storeDefinitions(LoadDefinition.class);
		LoadRunDefinitionProcess process = (LoadRunDefinitionProcess) process(LoadRunDefinitionProcess.PROCESS_NAME);
		process.setStartDate(START);
		process.setEndDate(END);
		assertEquals(Arrays.asList(ids.get(1), ids.get(0)), ids(process.retrieveLoadDefinitions()));
		assertTrue(process.runProcess());
		assertEquals(Arrays.asList("As definições de povoamento foram executadas com sucesso"), process.getMessageList());
		// A second run lists the definitions again and finds none still due
		assertTrue(process.runProcess());
		assertMovedOn("load_definition", ids);
	}
}
