/*
 * Binds a VaultFileBean's seven fields to the statement from createQuery in a fixed parameter
 * order: name, path, size, dateAdded, thumbPath, type, mimeType.
 */
package app.db.dao;

import com.vungle.warren.utility.try__2;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.VaultFileBean;

import app.imagecache.InsertionAdapter;

import sqlite.SqlStatement;

public final class VaultFileInserter extends InsertionAdapter {
    @Override
    public final String createQuery() {
        return try__2.native__3(new byte[0], new byte[0]);
    }

    @Override
    public final void bind(SqlStatement statement, Object obj) {
        VaultFileBean vaultFileBean = (VaultFileBean) obj;
        String str = vaultFileBean.name;
        // Each string field goes through a null check, so null is bound with bindNull and
        // bindString only ever gets a non-null value.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        String str2 = vaultFileBean.path;
        if (str2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str2);
        }
        // Numeric fields are bound directly with bindLong; for example, a bean with name null,
        // size 1024 and type 2 binds NULL at 1, 1024 at 3 and 2 at 6.
        statement.bindLong(3, vaultFileBean.size);
        statement.bindLong(4, vaultFileBean.dateAdded);
        String str3 = vaultFileBean.thumbPath;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        statement.bindLong(6, vaultFileBean.type);
        String str4 = vaultFileBean.mimeType;
        if (str4 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str4);
        }
    }

    public VaultFileInserter(MainDatabase database) {
        super(database);
    }
}
