/*
 * Table entity tied to one StagingConnection and holding its set of fields, which starts empty so
 * a new table reports a count of zero.
 */
package br.com.ixrenix.kdd.staging.entities;

import br.com.ixrenix.kdd.metadata.TableInfo;

import java.util.HashSet;
import java.util.Set;

public class StagingTable extends TableInfo {

  public static final String CONNECTION = "connection";

  public static final String FIELDS = "fields";

  private StagingConnection connection;

  private Set fields = new HashSet();

  public StagingConnection getConnection() {
    return this.connection;
  }// getConnection

  public void setConnection(StagingConnection connection) {
    this.connection = connection;
  }// setConnection

  public Set getFields() {
    return fields;
  }// getFields

  public void setFields(Set fields) {
    this.fields = fields;
  }// setFields

  @Override
  public String toString() {
    String result = "";
    // The host and schema prefix appears only when a connection is set; e.g. host h, schema s,
    // name t with two fields gives h:s.t(2), and without a connection t(2).
    if (this.connection != null) {
      result += this.connection.getHost() + ":" + this.connection.getSchema()
          + ".";
    }// if
    result += super.getName();
    result += "(" + this.fields.size() + ")";
    return result;
  }// toString

}// class StagingTable
