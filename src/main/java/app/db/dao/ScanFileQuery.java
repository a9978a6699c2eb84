/*
 * Reads every row of the scan-file query into ScanFileBean objects each time call runs. It holds
 * one acquired SqlQuery and its ScanFileDaoImpl, opens a cursor on that DAO's database for each
 * call and closes it afterwards, while the query itself stays open until finalize releases it.
 * Unlike ProtectFileQuery, it fills each bean through setters after the no-argument constructor.
 */
package app.db.dao;

import vault.ViewFinder;

import android.database.Cursor;

import com.vungle.warren.utility.try__2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.sollelor.app.db.ScanFileBean;

import app.imagecache.SqlQuery;

public final class ScanFileQuery implements Callable {
    public final SqlQuery sqlQuery;
    public final ScanFileDaoImpl dao;

    public ScanFileQuery(ScanFileDaoImpl dao, SqlQuery sqlQuery) {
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
            // The list is sized from the row count, so an empty result returns an empty list
            // rather than null.
            int count = cursor.getCount();
            ArrayList arrayList = new ArrayList(count);
            while (cursor.moveToNext()) {
                ScanFileBean scanFileBean = new ScanFileBean();
                String str = null;
                // Column 0 feeds filePath, 1 fileName, 2 fileSize, 3 extension, 4 recoverTime and
                // 5 recoverPath; the string columns turn SQL NULL into null, and the two long
                // columns use getLong with no null check.
                scanFileBean.setFilePath(cursor.isNull(column0) ? null : cursor.getString(column0));
                scanFileBean.setFileName(cursor.isNull(column1) ? null : cursor.getString(column1));
                scanFileBean.setFileSize(cursor.getLong(column2));
                scanFileBean.setExtension(cursor.isNull(column3) ? null : cursor.getString(column3));
                scanFileBean.setRecoverTime(cursor.getLong(column4));
                if (!cursor.isNull(column5)) {
                    str = cursor.getString(column5);
                }
                scanFileBean.setRecoverPath(str);
                arrayList.add(scanFileBean);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
