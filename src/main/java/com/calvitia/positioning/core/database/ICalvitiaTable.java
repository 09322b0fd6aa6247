package com.calvitia.positioning.core.database;

/**
 * A table of the Calvitia database: its SQL, and the local files kept beside its rows.
 */
public interface ICalvitiaTable {

    String getCreateTableSql();

    /** May be null when the table has no index. */
    String getCreateTableIndexSql();

    String getDeleteTableSql();

    /**
     * Names the directory that holds this table's local files.
     */
    void setDirName(String dirName);

    void cleanLocalFiles();
}
