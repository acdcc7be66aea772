/*
 * Describes one field of a metadata table as a plain bean: name, SQL type text, default value,
 * extra text and a required flag, with an id that starts at -1.
 */
package br.com.ixrenix.kdd.metadata;

/**
 * Informações comuns aos campos definidos no metadado.
 */
public class FieldInfo {

	private long id = -1;
	private String name;
	/**
	 * Free text such as INT or VARCHAR; nothing here checks it against a set of types.
	 */
	private String sqlType;
	private String defaultValue;
	private String extra;
	private boolean required;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSqlType() {
		return sqlType;
	}

	public void setSqlType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
