/*
 * Holds one definition that maps a source field to a staging field, with a set of functions, a
 * frequency and the next run date. Unlike the DW entities it extends no metadata class and keeps
 * its own id, which starts at -1. toString renders the mapping as source -> staging.
 */
package br.com.ixrenix.kdd.et.entities;

import br.com.ixrenix.kdd.metadata.Frequency;
import br.com.ixrenix.kdd.source.entities.SourceField;
import br.com.ixrenix.kdd.staging.entities.StagingField;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

public class EtDefinition {

	/**
	 * String keys equal to the property names of the fields below.
	 */
	public static final String FREQUENCY = "frequency";
	public static final String NEXT_RUN_DATE = "nextRunDate";

	public static final String SOURCE_FIELD = "sourceField";
	public static final String FUNCTIONS = "functions";
	public static final String STAGING_FIELD = "stagingField";

	/**
	 * Starts at -1 until setId is called.
	 */
	private long id = -1;
	private Frequency frequency;
	private Calendar nextRunDate;

	private SourceField sourceField;
	private StagingField stagingField;

	/**
	 * Starts as an empty set; setFunctions replaces the whole set.
	 */
	private Set functions = new HashSet();

	public EtDefinition() {
		super();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Frequency getFrequency() {
		return frequency;
	}

	public void setFrequency(Frequency frequency) {
		this.frequency = frequency;
	}

	public Calendar getNextRunDate() {
		return nextRunDate;
	}

	public void setNextRunDate(Calendar nextRunDate) {
		this.nextRunDate = nextRunDate;
	}

	public SourceField getSourceField() {
		return sourceField;
	}

	public void setSourceField(SourceField sourceField) {
		this.sourceField = sourceField;
	}

	public StagingField getStagingField() {
		return stagingField;
	}

	public void setStagingField(StagingField stagingField) {
		this.stagingField = stagingField;
	}

	public Set getFunctions() {
		return functions;
	}

	public void setFunctions(Set functions) {
		this.functions = functions;
	}

	/**
	 * Builds the text piece by piece: with only a source field it gives that field's text plus "
	 * -> ", with only a staging field just that field's text, and with neither an empty string.
	 */
	public String toString() {
		String result = "";
		if (sourceField != null)
			result = new StringBuilder(result).append(sourceField.toString())
					.append(" -> ").toString();

		if (stagingField != null)
			result = new StringBuilder(result)
					.append(stagingField.toString()).toString();

		return result;
	}
}
