/*
 * Declares the Room queries over the bundle table and its sub_bundle rows. BundleDatabaseManager
 * builds one database per bizType and exposes one such DAO for it. Reads marked @Transaction
 * return BundleEntity, so Room loads each main row and its matching sub rows inside one
 * transaction. Writes insert, replace, update or delete main rows. Sub rows go away through
 * deleteSubBundles or through the delete_subs trigger.
 */
package kds.bundle.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BundleDao {
    /**
     * Deletes every main row. Where the delete_subs trigger exists, it then removes their sub rows
     * too.
     */
    @Query("DELETE FROM bundle")
    void clearAll();

    /**
     * REPLACE deletes and rewrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertBundles(@NotNull List<MainBundle> bundles);

    /**
     * IN (:names) binds one SQLite variable per list element, so very long lists can exceed
     * SQLite's variable limit.
     */
    @Transaction
    @Query("SELECT * FROM bundle WHERE name IN (:names)")
    @NotNull
    public List<BundleEntity> getBundlesByNames(@NotNull List<String> names);

    @Transaction
    @Query("SELECT * FROM bundle")
    @NotNull
    public List<BundleEntity> getAllEntities();

    @Query("DELETE FROM bundle WHERE id IN (:id)")
    public void deleteBundles(@NotNull List<String> id);

    /**
     * Returns null when nothing matches. LIMIT 1 keeps only the first row if several share name
     * and version.
     */
    @Transaction
    @Query("SELECT * FROM bundle WHERE name = :name AND version = :version LIMIT 1")
    @Nullable
    public BundleEntity findBundle(@NotNull String name, int version);

    @Transaction
    @Query("SELECT * FROM bundle ORDER BY version DESC")
    @NotNull
    public List<BundleEntity> getAll();

    /**
     * Same match as findBundle but restricted to rows whose state is 1.
     */
    @Transaction
    @Query("SELECT * FROM bundle WHERE name = :name AND version = :version AND state = 1 LIMIT 1")
    @Nullable
    public BundleEntity getBundle(@NotNull String name, int version);

    /**
     * Both lists are written in one transaction. Main and sub rows replace any stored row with the
     * same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertBundleTree(@NotNull List<MainBundle> bundles, @NotNull List<SubBundle> subs);

    @Update
    public void updateBundles(@NotNull List<MainBundle> bundles);

    /**
     * The bizType argument is compared with the name column, not with any separate type column.
     */
    @Transaction
    @Query("SELECT * FROM bundle WHERE name = :bizType ORDER BY version DESC")
    @NotNull
    public List<BundleEntity> getBundlesByBizType(@NotNull String bizType);

    @Query("DELETE FROM sub_bundle WHERE main_id IN (:mainId)")
    void deleteSubBundles(@NotNull List<String> mainId);

    /**
     * Rewrites every row with this name. The md5 argument is stored in install_dir and state in
     * compressState.
     */
    @Query("UPDATE bundle SET version = :version, install_dir = :md5, compressState = :state WHERE name = :name")
    public void updateVersion(@NotNull String name, int version, @NotNull String md5, int state);

    @Transaction
    @Query("SELECT * FROM bundle WHERE name = :status AND state = 1 ORDER BY version DESC")
    @NotNull
    public List<BundleEntity> getBundlesByStatus(@NotNull String status);

    @Transaction
    @Query("SELECT * FROM bundle WHERE state = 1")
    @NotNull
    public List<BundleEntity> getInstalledBundles();

    @Transaction
    @Query("SELECT * FROM bundle WHERE state = 0")
    @NotNull
    public List<BundleEntity> getPendingBundles();
}
