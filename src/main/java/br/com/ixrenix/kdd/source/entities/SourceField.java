package br.com.ixrenix.kdd.source.entities;

import br.com.ixrenix.kdd.metadata.FieldInfo;

/**
 * Esta classe guarda as informações sobre os campos criados para as entidades, este campos possuem uma ligação de dependência e pertencem a uma
 * tabela
 */
public class SourceField extends FieldInfo {
	public final static String SOURCE_TABLE = "sourceTable";
	private SourceTable sourceTable;

	public SourceTable getSourceTable() {
		return sourceTable;
	}

	public void setSourceTable(SourceTable table) {
		sourceTable = table;
	}

	/**
	 * Yields the table text, a dot, then the name, e.g. "db1:sales.orders(3).id"; with no table,
	 * only "id".
	 */
	public String toString() {
		String resultado = "";
		if (sourceTable != null) {
			resultado += sourceTable.toString() + ".";
		}
		resultado += getName();
		return resultado;
	}
}
