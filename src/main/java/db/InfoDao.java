/*
 * Room access to the yoda_storage_info table: rows are read and cleared as a whole, and a batch
 * insert overwrites rows whose primary key already exists.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.StorageInfo;

@Dao
public interface InfoDao {
    @Query("select * from yoda_storage_info")
    List<StorageInfo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StorageInfo> infos);

    @Query("delete from yoda_storage_info")
    void clear();
}
