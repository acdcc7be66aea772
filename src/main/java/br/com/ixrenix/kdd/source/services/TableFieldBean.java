/*
 * Carries one column of a source table from reading to saving: name, type text, required flag,
 * key, default and extra as read, plus a checked flag that stays false until a caller sets it.
 */
package br.com.ixrenix.kdd.source.services;

/**
 * Um campo de uma tabela origem, como lido por <code>ListTableFieldsService</code>; <code>checked</code> marca os campos a persistir.
 */
public class TableFieldBean {

	private String name;
	/**
	 * Type text as read, length included, for example varchar(40) in the source define test.
	 */
	private String type;
	private boolean required;
	private String key;
	private String defaultValue;
	private String extra;
	/**
	 * Defaults to false, so only columns a caller ticks are taken up.
	 */
	private boolean checked;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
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

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
