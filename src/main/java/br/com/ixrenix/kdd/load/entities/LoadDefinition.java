/*
 * Plain bean for one load definition: its frequency, next run date, staging and DW connections,
 * description and SQL text, each with a getter and setter. The string constants spell out those
 * property names as text. toString joins the two connections for display.
 */
package br.com.ixrenix.kdd.load.entities;

import br.com.ixrenix.kdd.dw.entities.DwConnection;
import br.com.ixrenix.kdd.metadata.Frequency;
import br.com.ixrenix.kdd.staging.entities.StagingConnection;

import java.util.Calendar;

public class LoadDefinition {
	
	public final static String FREQUENCY = "frequency";
	
	public final static String NEXT_RUN_DATE = "nextRunDate";
	
	public final static String STAGING_CONNECTION = "stagingConnection";
	
	public static final String DW_CONNECTION = "dwConnection";
	
	public static final String DESCRIPTION = "description";
	
	public static final String SQL = "sql";

	public LoadDefinition() {
		super();
	}

	/**
	 * Stays -1 until setId assigns a value.
	 */
	private long id = -1;

	/** 
	 * @return Returns the id.
	 */
	public long getId() {
		return id;
	}

	/** 
	 * @param id The id to set.
	 */
	public void setId(long id) {
		this.id = id;
	}
	
	private Frequency frequency;

	public Frequency getFrequency() {
		return frequency;
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}
	
	private Calendar nextRunDate;
	
	public Calendar getNextRunDate() {
		return nextRunDate;
	}

	public void setNextRunDate(Calendar nextRunDate) {
		this.nextRunDate = nextRunDate;
	}
	
	private DwConnection dwConnection;
	
	public DwConnection getDwConnection() {
		return dwConnection;
	}
	
	public void setDwConnection(DwConnection dwConnection) {
		this.dwConnection = dwConnection;
	}
	
	private StagingConnection stagingConnection;
	
	public StagingConnection getStagingConnection() {
		return stagingConnection;
	}
	
	public void setStagingConnection(StagingConnection stagingConnection) {
		this.stagingConnection = stagingConnection;
	}
	
	/**
	 * Conexão de estágio e conexão do DW, separadas por " -> ".
	 */
	public String toString() {
		// Each part is added only when present: staging "S" and DW "D" give "S -> D", only DW
		// gives "D", only staging gives "S -> " with a trailing arrow, and neither gives an empty
		// string.
		String result = "";
		if (stagingConnection != null) {
			result += stagingConnection.toString() + " -> ";
		}
		if (dwConnection != null) {
			result += dwConnection.toString();
		}
		return result;
	}

	private String description;
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	private String sql;
	
	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

}
