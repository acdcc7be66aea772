/*
 * Connection entity that also holds a mutable set of tables, starting empty; TABLES names that
 * property as a string.
 */
package br.com.ixrenix.kdd.staging.entities;

import br.com.ixrenix.kdd.metadata.ConnectionInfo;

import java.util.HashSet;
import java.util.Set;

public class StagingConnection extends ConnectionInfo {

  public static final String TABLES = "tables";

  private Set tables = new HashSet();

  public Set getTables() {
    return this.tables;
  }// getTables

  public void setTables(Set tables) {
    this.tables = tables;
  }// setTables

}// class StagingConnection
