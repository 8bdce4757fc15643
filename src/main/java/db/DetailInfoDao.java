/*
 * Room access to the yoda_detail_info table: an insert replaces any row with the same primary key,
 * and rows are removed by md5 or all at once.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.DetailInfo;

@Dao
public interface DetailInfoDao {
    @Query("select * from yoda_detail_info")
    List<DetailInfo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DetailInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DetailInfo> infos);

    @Query("delete from yoda_detail_info where md5 = :md5")
    void deleteByMd5(String md5);

    @Query("delete from yoda_detail_info")
    void clear();
}
