/*
 * Carries out the protect-list operations by hand on a RoomDatabase. Both writes share one shape:
 * if__4 and for__4 run before a try block, final__3 is reached only when the work inside it
 * finishes without throwing, and break__3 runs in finally either way. loadAll reads all rows at
 * once and releases its query, while observeAll gives a fresh query to a ProtectFileQuery that
 * keeps it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.vungle.warren.utility.try__2;

import java.util.ArrayList;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ProtectFileBean;

import app.imagecache.LiveQueryData;
import app.imagecache.SqlQuery;

import sqlite.SqlStatement;

import vault.ViewFinder;

public final class ProtectFileDaoImpl implements ProtectFileDao {
    public final RoomDatabase database;
    public final ProtectFileBinder2 deleteAdapter;
    public final ProtectFileBinder insertAdapter;

    public ProtectFileDaoImpl(MainDatabase database) {
        this.database = database;
        this.insertAdapter = new ProtectFileBinder(database);
        this.deleteAdapter = new ProtectFileBinder2(database);
    }

    @Override
    public void insert(ProtectFileBean... protectFileBeanArr) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.if__4();
        roomDatabase.for__4();
        try {
            ProtectFileBinder protectFileBinder = this.insertAdapter;
            // binds and executes every bean with one acquired statement
            SqlStatement statement = protectFileBinder.acquire();
            try {
                // Each pass rebinds the one statement before executeInsert; an empty array
                // executes nothing but still reaches final__3.
                for (ProtectFileBean protectFileBean : protectFileBeanArr) {
                    protectFileBinder.bind(statement, protectFileBean);
                    statement.executeInsert();
                }
            } finally {
                // Releasing in finally returns the statement even when executeInsert throws; that
                // exception then skips final__3 and passes through break__3.
                protectFileBinder.release(statement);
            }
            roomDatabase.final__3();
        } finally {
            roomDatabase.break__3();
        }
    }

    @Override
    public void delete(ProtectFileBean... protectFileBeanArr) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.if__4();
        roomDatabase.for__4();
        try {
            // The whole array goes to handleMultiple in one call, so a failure part way through
            // skips final__3, just as in insert.
            this.deleteAdapter.handleMultiple(protectFileBeanArr);
            roomDatabase.final__3();
        } finally {
            roomDatabase.break__3();
        }
    }

    @Override
    public LiveQueryData observeAll() {
        try__2.native__3(new byte[0], new byte[0]);
        SqlQuery query = SqlQuery.acquire(0, try__2.native__3(new byte[0], new byte[0]));
        // The query is not released here; ProtectFileQuery holds it and releases it in finalize.
        return this.database.try__4.if__4(new String[]{}, new ProtectFileQuery(this, query));
    }

    @Override
    public ArrayList loadAll() {
        try__2.native__3(new byte[0], new byte[0]);
        SqlQuery query = SqlQuery.acquire(0, try__2.native__3(new byte[0], new byte[0]));
        RoomDatabase roomDatabase = this.database;
        roomDatabase.if__4();
        Cursor cursor = try__2.private__3(roomDatabase, query, false);
        try {
            int column0 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column1 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column2 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column3 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column4 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column5 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            // Column indexes are found once by name before the loop, and the list is sized from
            // getCount, so an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = null;
                // Text columns check isNull so that SQL NULL becomes a Java null; columns 2 and 3
                // are read with getLong with no such check.
                String string2 = cursor.isNull(column0) ? null : cursor.getString(column0);
                String string3 = cursor.isNull(column1) ? null : cursor.getString(column1);
                long j = cursor.getLong(column2);
                long j2 = cursor.getLong(column3);
                String string4 = cursor.isNull(column4) ? null : cursor.getString(column4);
                if (!cursor.isNull(column5)) {
                    string = cursor.getString(column5);
                }
                arrayList.add(new ProtectFileBean(string2, string3, j, j2, string4, string));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The query was acquired for this call alone, so it is released here along with the
            // cursor, even if a read throws.
            query.release();
        }
    }
}
