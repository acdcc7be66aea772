/*
 * Field entity linked back to its owning StagingTable, which also shapes its text form.
 */
package br.com.ixrenix.kdd.staging.entities;

import br.com.ixrenix.kdd.metadata.FieldInfo;

public class StagingField extends FieldInfo {

  public static final String STAGING_TABLE = "stagingTable";

  private StagingTable stagingTable;

  public StagingTable getStagingTable() {
    return stagingTable;
  }

  public void setStagingTable(StagingTable table) {
    this.stagingTable = table;
  }

  @Override
  public String toString() {
    String result = "";
    // The table's text and a dot come first only when a table is set, e.g. table text T and name
    // id give T.id.
    if (this.stagingTable != null) {
      result += this.stagingTable.toString() + ".";
    }// if
    result += getName();
    return result;
  }
}// class StagingField
