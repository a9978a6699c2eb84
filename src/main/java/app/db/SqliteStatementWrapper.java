/*
 * Adapts an Android SQLiteStatement to the SqliteStatement interface. The superclass receives the
 * same statement, and the two execute methods forward to it, returning the new row ID or the
 * affected row count.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import sqlite.SqliteStatement;

public final class SqliteStatementWrapper extends SqliteProgram implements SqliteStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    @Override
    public final long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
