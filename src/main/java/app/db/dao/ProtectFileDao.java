/*
 * Declares the Room data access contract for table_protect_list. Beans are inserted, replacing a
 * conflicting row, or deleted in batches, and every row can be read either at once as a List or as
 * LiveData.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.sollelor.app.db.ProtectFileBean;

@Dao
public interface ProtectFileDao {
    @Delete
    void delete(ProtectFileBean... protectFileBeanArr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProtectFileBean... protectFileBeanArr);

    @Query("SELECT * FROM table_protect_list")
    List<ProtectFileBean> loadAll();

    @Query("SELECT * FROM table_protect_list")
    LiveData<List<ProtectFileBean>> getAll();
}
