/*
 * Declares the Room database with three entity tables (scan, protect and vault file beans) at
 * schema version 5, with schema export turned off. Room generates the concrete class, and each
 * abstract method returns the DAO for one table.
 */
package net.sollelor.app.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.vungle.warren.utility.try__2;

import app.db.dao.ProtectFileDao;
import app.db.dao.ScanFileDao;
import app.db.dao.VaultFileDao;

@Database(entities = {ScanFileBean.class, ProtectFileBean.class, VaultFileBean.class}, version = 5, exportSchema = false)
public abstract class MainDatabase extends RoomDatabase {
    static {
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
        try__2.native__3(new byte[]{}, new byte[]{});
    }

    public abstract ProtectFileDao protectFileDao();

    // Returns the same DAO as protectFileDao(), under a shorter name.
    public ProtectFileDao dao() {
        return protectFileDao();
    }

    public abstract ScanFileDao scanFileDao();

    public abstract VaultFileDao vaultFileDao();
}
