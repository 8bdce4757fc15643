package followdb;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/** The rows of FolUserSearch: one per owner and followed user; a new row for the same pair replaces the old. */
@Dao
public interface FollowUserDao {
    @Query("SELECT * FROM FolUserSearch WHERE ownerId = :ownerId AND userId = :userId LIMIT 1")
    FollowUserEntity find(String ownerId, String userId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FollowUserEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FollowUserEntity> entities);

    @Update
    void update(FollowUserEntity entity);

    @Delete
    void delete(FollowUserEntity entity);
}
