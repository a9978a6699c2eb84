/*
 * Wraps one acquired SqlQuery in a Callable that turns the protect-list rows into ProtectFileBean
 * objects each time call runs. call opens a fresh cursor on the owning DAO's database, maps every
 * row and closes the cursor, but it leaves the query open, so the same instance can be called
 * again. The query is released only when finalize runs.
 */
package app.db.dao;

import vault.ViewFinder;

import android.database.Cursor;

import com.vungle.warren.utility.try__2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.sollelor.app.db.ProtectFileBean;

import app.imagecache.SqlQuery;

public final class ProtectFileQuery implements Callable {
    public final SqlQuery sqlQuery;
    public final ProtectFileDaoImpl dao;

    public ProtectFileQuery(ProtectFileDaoImpl dao, SqlQuery sqlQuery) {
        this.dao = dao;
        this.sqlQuery = sqlQuery;
    }

    @Override
    public final void finalize() {
        sqlQuery.release();
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = try__2.private__3(dao.database, sqlQuery, false);
        try {
            int column0 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column1 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column2 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column3 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column4 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            int column5 = ViewFinder.getColumnIndex(cursor, try__2.native__3(new byte[0], new byte[0]));
            // The list is sized from the row count, so an empty result gives an empty list, and a
            // new list is built on every call.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = null;
                // String columns go through isNull so SQL NULL maps to null, while columns 2 and 3
                // are read straight with getLong; the six values reach the ProtectFileBean
                // constructor in column order, as in ProtectFileDaoImpl.loadAll.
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
            // The cursor is closed even when a read throws.
            cursor.close();
        }
    }
}
