/*
 * A plain mutable holder filled through setters that runs nothing itself. Whoever applies the
 * change reads the table and column first to see whether the column already exists, and only then
 * runs the query.
 */
package com.telrilin.cqmini.DataModels;

import android.database.sqlite.SQLiteDatabase;

/**
 * One queued schema change: the ALTER statement and the table and column it adds, so the column
 * can be checked for before the statement runs.
 */
public class DatabaseModel {
    private String tableName;
    private String columnName;
    private String query;
    private SQLiteDatabase db;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getQuery() {
        return query;
    }

    /**
     * The statement should add exactly columnName to tableName; otherwise the existence check
     * tests a different column from the one the statement adds.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public void setDb(SQLiteDatabase db) {
        this.db = db;
    }
}
