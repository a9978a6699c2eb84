/*
 * Supplies the SQL text from createQuery and binds one value to it: the bean's file path, as
 * parameter 1.
 */
package app.db.dao;

import app.imagecache.DeletionAdapter;

import com.vungle.warren.utility.try__2;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import sqlite.SqlStatement;

public final class ScanFileInserter extends DeletionAdapter {
    @Override
    public final String createQuery() {
        return try__2.native__3(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        ScanFileBean scanFileBean = (ScanFileBean) obj;
        // A null path is bound with bindNull rather than passed to bindString; no other parameter
        // is bound here.
        if (scanFileBean.getFilePath() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, scanFileBean.getFilePath());
        }
    }

    public ScanFileInserter(MainDatabase database) {
        super(database);
    }
}
