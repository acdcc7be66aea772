package br.com.ixrenix.kdd.metadata;

/**
 * Informações comuns às tabelas definidas no metadado.
 */
public class TableInfo {

	private long id = -1;
	private String name;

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
}
