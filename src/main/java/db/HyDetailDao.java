package db;

import androidx.room.Dao;
import androidx.room.Query;

/** The download details by package id. */
@Dao
public interface HyDetailDao {
    @Query("delete from yoda_detail_info where hyId = :hyId")
    void delete(String hyId);

    @Query("delete from yoda_detail_info")
    void clear();
}
