package app.db.dao;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

// The one holder of the app's database, built once on the application context.
// It is also try__2.dbHelper: insertFiles stores recovered files, deleteFileInDb removes one.
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();
    public static final AppServices instance = INSTANCE;
    private static MainDatabase database;

    public static synchronized MainDatabase database() {
        if (database == null) {
            database = Room.databaseBuilder(Utils.getApp(), MainDatabase.class, "main_database").build();
        }
        return database;
    }

    public static MainDatabase getDatabase() {
        return database();
    }

    public static MainDatabase getInstance() {
        return database();
    }

    public void insertFiles(List<ScanFileBean> files) {
        database().scanFileDao().insertList(files);
    }

    public void deleteFileInDb(ScanFileBean bean) {
        database().scanFileDao().delete(bean);
    }
}
