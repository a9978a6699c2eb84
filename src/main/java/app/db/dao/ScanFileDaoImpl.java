/*
 * Carries out scan-file writes and observation on a RoomDatabase. Both insert methods funnel into
 * listInserter.insertAll inside the same guarded sequence: if__4 and for__4 first, final__3 only
 * after insertAll returns normally, and break__3 in finally. observeAll builds a ScanFileQuery
 * around a newly acquired query and passes it to if__4 on the database's try__4 field, leaving the
 * query's release to ScanFileQuery.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import com.vungle.warren.utility.try__2;

import java.util.ArrayList;

import net.sollelor.app.db.MainDatabase;
import net.sollelor.app.db.ScanFileBean;

import app.imagecache.LiveQueryData;
import app.imagecache.SqlQuery;

public final class ScanFileDaoImpl implements ScanFileDao {
    public final RoomDatabase database;
    public final ScanFileInserter beanInserter;
    public final ScanFileBinder listInserter;

    public ScanFileDaoImpl(MainDatabase database) {
        this.database = database;
        this.listInserter = new ScanFileBinder(database);
        this.beanInserter = new ScanFileInserter(database);
    }

    @Override
    public void insert(ScanFileBean... scanFileBeanArr) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.if__4();
        roomDatabase.for__4();
        try {
            // The varargs array is copied into an ArrayList so that this path shares insertAll
            // with insertList; an empty array gives an empty list.
            this.listInserter.insertAll(new ArrayList<>(java.util.Arrays.asList(scanFileBeanArr)));
            roomDatabase.final__3();
        } finally {
            roomDatabase.break__3();
        }
    }

    @Override
    public void insertList(ArrayList arrayList) {
        RoomDatabase roomDatabase = this.database;
        roomDatabase.if__4();
        roomDatabase.for__4();
        try {
            this.listInserter.insertAll(arrayList);
            roomDatabase.final__3();
        } finally {
            roomDatabase.break__3();
        }
    }

    @Override
    public LiveQueryData observeAll() {
        try__2.native__3(new byte[0], new byte[0]);
        SqlQuery query = SqlQuery.acquire(0, try__2.native__3(new byte[0], new byte[0]));
        return this.database.try__4.if__4(new String[]{}, new ScanFileQuery(this, query));
    }
}
