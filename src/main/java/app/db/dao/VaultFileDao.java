/*
 * Declares the Room contract for table_vault_list: batch deletes, list inserts that replace on
 * conflict, and LiveData of either all rows or only those whose type column equals the argument,
 * so getFilesByMode(2) yields rows with type 2.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import net.sollelor.app.db.VaultFileBean;

@Dao
public interface VaultFileDao {
    @Delete
    void delete(VaultFileBean... vaultFileBeanArr);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<VaultFileBean> arrayList);

    @Query("SELECT * FROM table_vault_list")
    LiveData<List<VaultFileBean>> getAll();

    @Query("SELECT * FROM table_vault_list WHERE type = :type")
    LiveData<List<VaultFileBean>> getFilesByMode(int type);
}
