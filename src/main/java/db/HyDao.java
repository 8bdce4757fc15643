/*
 * Room generates the abstract queries on the yoda_hy_package table. The class is abstract rather
 * than an interface so the two WithCode helpers can have bodies that call those queries. Inserts
 * replace any row with the same primary key.
 */
package db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import hybrid.HyPackageItem;

/**
 * The stored web packages. A delete either removes the row or, with delayed delete, keeps it
 * marked with its delete code and time.
 */
@Dao
public abstract class HyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(HyPackageItem item);

    @Query("select * from yoda_hy_package")
    public abstract List<HyPackageItem> getAll();

    @Query("delete from yoda_hy_package")
    public abstract void clear();

    @Query("delete from yoda_hy_package where hyId = :hyId")
    public abstract void delete(String hyId);

    /**
     * Room expands the list into one bound parameter per id.
     */
    @Query("delete from yoda_hy_package where hyId in (:hyIds)")
    public abstract void deleteAll(List<String> hyIds);

    /** Removes the package; the code only says why. */
    public void deleteWithCode(String hyId, String delCode) {
        // The code is dropped here: the row is removed, not marked; markDeleted is the call that
        // records a code.
        delete(hyId);
    }

    public void deleteAllWithCode(List<String> hyIds, String delCode) {
        deleteAll(hyIds);
    }

    @Query("update yoda_hy_package set delCode = :delCode, deleteTime = :time where hyId = :hyId")
    public abstract void markDeleted(String hyId, String delCode, long time);

    @Query("update yoda_hy_package set delCode = :delCode, deleteTime = :time where hyId in (:hyIds)")
    public abstract void markAllDeleted(List<String> hyIds, String delCode, long time);

    /**
     * Unlike markAllDeleted, this changes only the code and leaves deleteTime as it was.
     */
    @Query("update yoda_hy_package set delCode = :delCode where hyId in (:hyIds)")
    public abstract void updateDelCode(List<String> hyIds, String delCode);

    @Query("update yoda_hy_package set installMode = :installMode where hyId = :hyId")
    public abstract void updateInstallMode(String hyId, int installMode);
}
