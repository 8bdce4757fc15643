/*
 * Implements the AbstractStorage contract on a YodaDatabase and a StoragePreferences store. Each
 * operation first asks PatchProxy whether it handles the call and returns at once if so; otherwise
 * it wraps one DAO call in a small Function0 and hands it to runSafely, which catches any
 * Exception, logs it under storageName, reports it to ErrorMonitor and yields null. Readers turn
 * that null into an empty list, while writers drop the failure. Deletes by hy id switch between
 * marking rows deleted and removing them based on the YodaCore delayed-delete flag, read each time
 * a delete runs.
 */
package app.yoda.storage;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.YodaCore;

import db.YodaDatabase;

import event.ErrorEvent;

import log.YodaLogger;

import model.DetailInfo;
import model.StorageInfo;

import monitor.ErrorMonitor;

import prefs.StoragePreferences;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import storage.AbstractStorage;

import kotlin.collections.CollectionsKt;

public final class YodaStorageManager extends AbstractStorage {
    /**
     * Holds the settings read by getCodeCacheTag; assigned only on the constructor's unpatched
     * path.
     */
    public StoragePreferences configStore;
    /**
     * Source of every DAO used by the local tasks here and by the standalone tasks of this
     * package, which reach it through their manager reference.
     */
    public YodaDatabase database;
    /**
     * Tag passed to YodaLogger.d when runSafely logs a failure.
     */
    public String storageName;

    public YodaStorageManager() {
        // If PatchProxy handles construction, none of the three fields is assigned here and they
        // stay null.
        if (PatchProxy.applyVoid(this, YodaStorageManager.class, "30")) {
            return;
        }
        this.storageName = "YodaStorage";
        this.configStore = new StoragePreferences();
        this.database = new YodaDatabase();
    }

    @Override // storage.AbstractStorage
    @NotNull
    public List<StorageInfo> getInfos() {
        Object apply = PatchProxy.apply(this, YodaStorageManager.class, "20");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // Local tasks read YodaStorageManager.this.database when invoked, not when created, so
        // they use whatever database the field holds at that moment.
        final class InfoListLoader extends Lambda<List<? extends StorageInfo>> implements Function0<List<? extends StorageInfo>> {

            InfoListLoader() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final List<StorageInfo> invoke() {
                // Same sentinel rule as the outer method: a non-PatchProxyResult value replaces
                // the DAO read.
                Object apply = PatchProxy.apply(this, InfoListLoader.class, "1");
                return apply != PatchProxyResult.class ? (List) apply : YodaStorageManager.this.database.getInfoDao().getAll();
            }
        }
        // runSafely returns null when getAll throws, or when a patched result is itself null.
        List<StorageInfo> storedInfos = (List) runSafely(new InfoListLoader());
        // Example: a DAO exception gives null from runSafely, and the caller receives an empty
        // list rather than null, keeping the @NotNull promise.
        return storedInfos == null ? CollectionsKt.emptyList() : storedInfos;
    }

    @Override // storage.AbstractStorage
    @NotNull
    public List<DetailInfo> getDetails() {
        Object apply = PatchProxy.apply(this, YodaStorageManager.class, "25");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        final class DetailListLoader extends Lambda<List<? extends DetailInfo>> implements Function0<List<? extends DetailInfo>> {

            DetailListLoader() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            @NotNull
            public final List<DetailInfo> invoke() {
                Object apply = PatchProxy.apply(this, DetailListLoader.class, "1");
                return apply != PatchProxyResult.class ? (List) apply : YodaStorageManager.this.database.getDetailInfoDao().getAll();
            }
        }
        // Same recovery as getInfos: a failed DetailInfo read becomes an empty list.
        List<DetailInfo> storedDetails = (List) runSafely(new DetailListLoader());
        return storedDetails == null ? CollectionsKt.emptyList() : storedDetails;
    }

    @Override // storage.AbstractStorage
    public void clearInfos() {
        if (!PatchProxy.applyVoid(this, YodaStorageManager.class, "24")) {
            final class InfoClearTask extends Lambda implements Function0 {

                InfoClearTask() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, InfoClearTask.class, "1")) {
                        YodaStorageManager.this.database.getInfoDao().clear();
                    }
                }
            }
            // Failures are logged and reported inside runSafely and do not reach the caller; its
            // Unit or null result is ignored.
            runSafely(new InfoClearTask());
        }
    }

    @Override // storage.AbstractStorage
    public void clearDetails() {
        if (!PatchProxy.applyVoid(this, YodaStorageManager.class, "29")) {
            final class DetailInfoClearTask extends Lambda implements Function0 {

                DetailInfoClearTask() {
                    super(0);
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, DetailInfoClearTask.class, "1")) {
                        YodaStorageManager.this.database.getDetailInfoDao().clear();
                    }
                }
            }
            // As with clearInfos, a failing clear is not signalled to the caller.
            runSafely(new DetailInfoClearTask());
        }
    }

    @NotNull
    public final String getCodeCacheTag() {
        Object apply = PatchProxy.apply(this, YodaStorageManager.class, "7");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        StoragePreferences preferences = this.configStore;
        // Throws NullPointerException when configStore is null, for instance after a patched
        // constructor left it unset.
        Objects.requireNonNull(preferences);
        // StoragePreferences has its own PatchProxy entry; a non-sentinel result is used as the
        // tag without touching the preferences.
        Object cached = PatchProxy.apply(preferences, StoragePreferences.class, "8");
        // Unlike the DAO calls, this read is not wrapped in runSafely, so its exceptions reach the
        // caller.
        return cached != PatchProxyResult.class ? (String) cached : preferences.getPreferences().getString("code_cache_tag");
    }

    @NotNull
    public final YodaDatabase getDatabase() {
        return this.database;
    }

    /**
     * Runs provider once and returns its value. Only Exception is caught: it is logged under
     * storageName with the exception text, reported as ErrorEvent("dao", "", message), and null is
     * returned. Errors such as OutOfMemoryError still propagate.
     */
    public final <T> T runSafely(Function0<? extends T> provider) {
        Object applyOneRefs = PatchProxy.applyOneRefs(provider, this, YodaStorageManager.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (T) applyOneRefs;
        }
        // Starts as null so a caught exception leaves null as the result.
        T blockResult = null;
        try {
            blockResult = provider.invoke();
        } catch (Exception e) {
            YodaLogger.d(this.storageName, "Unknown error occurred.\n error:" + e);
            // e.getMessage() may be null, and is then passed to the event as is.
            ErrorMonitor.INSTANCE.report(new ErrorEvent("dao", "", e.getMessage()));
        }
        return blockResult;
    }

    @Override // storage.AbstractStorage
    public void deleteByMd5(@NotNull String targetMd5) {
        if (!PatchProxy.applyVoidOneRefs(targetMd5, this, YodaStorageManager.class, "28")) {
            // The null check runs only after PatchProxy declines the call, so a patched path
            // receives targetMd5 unchecked.
            Intrinsics.checkParameterIsNotNull(targetMd5, "md5");
            final class DetailByMd5Deleter extends Lambda implements Function0 {
                public final String md5;

                DetailByMd5Deleter(String md5) {
                    super(0);
                    this.md5 = md5;
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, DetailByMd5Deleter.class, "1")) {
                        // Deletes detail info rows whose md5 matches; how many rows matched is not
                        // reported back.
                        YodaStorageManager.this.database.getDetailInfoDao().deleteByMd5(this.md5);
                    }
                }
            }
            runSafely(new DetailByMd5Deleter(targetMd5));
        }
    }

    public final void deleteHyIds(@NotNull List<String> idsToDelete, @Nullable String deleteCode) {
        // Two-reference PatchProxy variant, since both the id list and the delete code are
        // arguments; deleteCode may be null.
        if (!PatchProxy.applyVoidTwoRefs(idsToDelete, deleteCode, this, YodaStorageManager.class, "15")) {
            Intrinsics.checkParameterIsNotNull(idsToDelete, "hyIds");
            final class HyIdsDeleter extends Lambda implements Function0 {
                public final List hyIds;
                public final String delCode;

                HyIdsDeleter(List hyIds, String delCode) {
                    super(0);
                    this.hyIds = hyIds;
                    this.delCode = delCode;
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, HyIdsDeleter.class, "1")) {
                        // The delayed-delete flag is checked when the task runs, inside runSafely,
                        // so a failing config lookup is also caught and reported.
                        if (YodaCore.instance.getConfig().isDelayedDeleteEnabled()) {
                            // One timestamp is taken for the whole list, so every id marked in
                            // this call shares the same deletion time.
                            YodaStorageManager.this.database.getHyDao().markAllDeleted(this.hyIds, this.delCode, System.currentTimeMillis());
                        } else {
                            // Otherwise rows are deleted now, matched on both the id list and the
                            // delete code.
                            YodaStorageManager.this.database.getHyDao().deleteAllWithCode(this.hyIds, this.delCode);
                        }
                    }
                }
            }
            runSafely(new HyIdsDeleter(idsToDelete, deleteCode));
        }
    }

    @Override // storage.AbstractStorage
    public void saveInfos(@NotNull List<StorageInfo> storageInfos) {
        if (!PatchProxy.applyVoidOneRefs(storageInfos, this, YodaStorageManager.class, "22")) {
            // This class does not copy the list; the same object is handed to the DAO.
            Intrinsics.checkParameterIsNotNull(storageInfos, "infoList");
            final class HyListSaver extends Lambda implements Function0 {
                public final List infoList;

                HyListSaver(List infoList) {
                    super(0);
                    this.infoList = infoList;
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, HyListSaver.class, "1")) {
                        // All infos go to InfoDao in one insertAll call; if it throws, runSafely
                        // reports the error and nothing of the outcome reaches the caller.
                        YodaStorageManager.this.database.getInfoDao().insertAll(this.infoList);
                    }
                }
            }
            runSafely(new HyListSaver(storageInfos));
        }
    }

    @Override // storage.AbstractStorage
    public void saveDetails(@NotNull List<DetailInfo> detailInfos) {
        if (!PatchProxy.applyVoidOneRefs(detailInfos, this, YodaStorageManager.class, "27")) {
            // Same pattern as saveInfos, for DetailInfo rows through DetailInfoDao.insertAll.
            Intrinsics.checkParameterIsNotNull(detailInfos, "infoList");
            final class DetailListSaver extends Lambda implements Function0 {
                public final List infoList;

                DetailListSaver(List infoList) {
                    super(0);
                    this.infoList = infoList;
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, DetailListSaver.class, "1")) {
                        YodaStorageManager.this.database.getDetailInfoDao().insertAll(this.infoList);
                    }
                }
            }
            runSafely(new DetailListSaver(detailInfos));
        }
    }

    @Override // storage.AbstractStorage
    public void saveDetail(@NotNull DetailInfo info) {
        if (!PatchProxy.applyVoidOneRefs(info, this, YodaStorageManager.class, "26")) {
            // The null check comes after the PatchProxy check, as in the other writers.
            Intrinsics.checkParameterIsNotNull(info, "info");
            final class DetailSaver extends Lambda implements Function0 {
                public final DetailInfo info;

                DetailSaver(DetailInfo info) {
                    super(0);
                    this.info = info;
                }

                @Override // kotlin.jvm.functions.Function0
                public Object invoke() {
                    invokeBody();
                    return Unit.INSTANCE;
                }

                public final void invokeBody() {
                    if (!PatchProxy.applyVoid(this, DetailSaver.class, "1")) {
                        // Single-row counterpart of saveDetails.
                        YodaStorageManager.this.database.getDetailInfoDao().insert(this.info);
                    }
                }
            }
            runSafely(new DetailSaver(info));
        }
    }

    /** Sets the delete code of the stored packages, keeping them stored. */
    public final void updateDelCode(@NotNull List<String> hyIds, @Nullable String delCode) {
        // Unlike the other writers, this has no PatchProxy check and does not call runSafely
        // itself; its error handling is whatever the inherited submit provides.
        submit(() -> {
            // hyIds and delCode are captured by the lambda and read when submit runs it.
            database.getHyDao().updateDelCode(hyIds, delCode);
            return Unit.INSTANCE;
        });
    }
}
