package kds.bundle.db;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One DAO per business type; BundleDatabaseManager.getBundleDao builds it on first request and
 * caches it.
 */
public interface BundleDao {
    void clearAll();

    public void insertBundles(@NotNull List<PageLoadRecord> bundles);

    @NotNull
    public List<BundleEntity> getBundlesByNames(@NotNull List<String> names);

    @NotNull
    public List<BundleEntity> getAllEntities();

    public void deleteBundles(@NotNull List<String> id);

    @Nullable
    public BundleEntity findBundle(@NotNull String name, int version);

    @NotNull
    public List<BundleEntity> getAll();

    @Nullable
    public BundleEntity getBundle(@NotNull String name, int version);

    /**
     * Also called with one chunk of main bundles at a time, and the full sub bundle list each
     * time.
     */
    public void insertBundleTree(@NotNull List<MainBundle> bundles, @NotNull List<SubBundle> subs);

    public void updateBundles(@NotNull List<MainBundle> bundles);

    @NotNull
    public List<BundleEntity> getBundlesByBizType(@NotNull String bizType);

    /**
     * Takes main bundle ids.
     */
    void deleteSubBundles(@NotNull List<String> mainId);

    public void updateVersion(@NotNull String name, int version, @NotNull String md5, int state);

    @NotNull
    public List<BundleEntity> getBundlesByStatus(@NotNull String status);

    @NotNull
    public List<BundleEntity> getInstalledBundles();

    @NotNull
    public List<BundleEntity> getPendingBundles();
}
