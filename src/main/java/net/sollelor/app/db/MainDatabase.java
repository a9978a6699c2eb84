package net.sollelor.app.db;

import androidx.room.RoomDatabase;

import com.vungle.warren.utility.try__2;

import app.db.dao.ProtectFileDao;
import app.db.dao.ScanFileDao;
import app.db.dao.VaultFileDao;

public abstract class MainDatabase extends RoomDatabase {
    static {
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
    }

    public abstract ProtectFileDao getFileRecordDao();

    public abstract ScanFileDao getScanTaskDao();

    public abstract VaultFileDao getImportDao();
}
