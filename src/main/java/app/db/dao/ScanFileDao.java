/*
 * Declares the Room contract for scan-file beans: single or list inserts that replace a
 * conflicting row, batch deletes, and LiveData of every row in table_deleted_list, which Room
 * refreshes when that table changes.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.sollelor.app.db.ScanFileBean;

@Dao
public interface ScanFileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ScanFileBean... scanFileBeanArr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<ScanFileBean> arrayList);

    @Delete
    void delete(ScanFileBean... scanFileBeanArr);

    @Query("SELECT * FROM table_deleted_list")
    LiveData<List<ScanFileBean>> getRecycleBinFiles();
}
