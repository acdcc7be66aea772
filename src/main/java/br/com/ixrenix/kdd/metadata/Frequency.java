package br.com.ixrenix.kdd.metadata;

/**
 * Frequência de execução: <code>amount</code> vezes a unidade, um campo de <code>java.util.Calendar</code> (por exemplo Calendar.MONTH).
 */
public class Frequency {

	private long id = -1;
	private int unit;
	private int amount;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}
}
