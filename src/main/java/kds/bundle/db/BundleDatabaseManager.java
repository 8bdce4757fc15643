/*
 * Opens one Room database per bizType and runs bundle writes against it, retrying in chunks when
 * SQLite refuses a statement with too many bound variables. getBundleDao builds each database
 * once, with the trigger callback, the eight migrations and optional query logging, and caches its
 * DAO in BundleDatabaseConfig.daoCache. saveBundles tries the whole list first. It splits the list
 * only when a positive chunk size is configured and the error message names too many SQL
 * variables. Each method first asks PatchProxy, and any result other than PatchProxyResult.class
 * replaces the method body.
 */
package kds.bundle.db;

import android.database.sqlite.SQLiteException;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.kwai.kop.bundle.database.BundleDataBase;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

import app.config.exp.ExpConfig;

import core.ConfigCenter;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import app.dependencies.AppDependencies;
import app.dependencies.Logger2;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class BundleDatabaseManager {
    public static final BundleDatabaseManager INSTANCE = new BundleDatabaseManager();
    // if chunkSize > 0, chunked query and update
    public static final Lazy chunkSize = LazyKt.lazy(ChunkSizeProvider.INSTANCE);

    public final boolean isChunked() {
        Object result = PatchProxy.apply(this, BundleDatabaseManager.class, "9");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // Only a size above zero enables chunking; negative values act like 0.
        return getChunkSize() > 0;
    }

    @NotNull
    public final BundleDao getBundleDao(@NotNull String bizType) {
        Object result = PatchProxy.applyOneRefs(bizType, this, BundleDatabaseManager.class, "2");
        if (result != PatchProxyResult.class) {
            return (BundleDao) result;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        BundleDatabaseConfig config = BundleDatabaseConfig.INSTANCE;
        Object configResult = PatchProxy.applyOneRefs(bizType, config, BundleDatabaseConfig.class, "2");
        BundleDao dao;
        if (configResult != PatchProxyResult.class) {
            dao = (BundleDao) configResult;
        } else {
            Intrinsics.checkNotNullParameter(bizType, "bizType");
            Map<String, BundleDao> daoCache = BundleDatabaseConfig.daoCache;
            // Lookup, build and put run under one lock, so two threads asking for a new bizType
            // cannot build two databases on the same file.
            synchronized (daoCache) {
            BundleDao cached = daoCache.get(bizType);
            if (cached == null) {
                Object buildResult = PatchProxy.applyOneRefs(bizType, config, BundleDatabaseConfig.class, "4");
                if (buildResult != PatchProxyResult.class) {
                    cached = (BundleDao) buildResult;
                } else {
                    String dbName;
                    // Two bizTypes map to fixed file names and every other one to a derived name;
                    // for example "ad" opens kds-bundle-ad.
                    if (bizType.equals("native")) {
                        dbName = "kxb-kds-native";
                    } else if (bizType.equals("rt")) {
                        dbName = "kxb-kds-react";
                    } else {
                        dbName = "kds-bundle-" + bizType;
                    }
                    ContextProvider2 contextProvider = BundleDatabaseConfig.contextProvider;
                    if (contextProvider == null) {
                        // Throws when initialize has not run.
                        Intrinsics.throwUninitializedPropertyAccessException("mContextProvider");
                    }
                    RoomDatabase.Builder<BundleDataBase> builder =
                            Room.databaseBuilder(contextProvider.get(), BundleDataBase.class, dbName);
                    // Room runs the callback's onCreate only when the file is first created.
                    // Upgraded files get the trigger from Migration6To7 instead.
                    builder.addCallback(new CreateTriggerCallback());
                    // Each null check throws if initialize never set that migration, so all eight
                    // must exist before any database is built.
                    androidx.room.migration.Migration[] migrations = new androidx.room.migration.Migration[8];
                    androidx.room.migration.Migration migration1To2 = BundleDatabaseConfig.migration1To2;
                    if (migration1To2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_1_2");
                    }
                    migrations[0] = migration1To2;
                    androidx.room.migration.Migration migration2To3 = BundleDatabaseConfig.migration2To3;
                    if (migration2To3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_2_3");
                    }
                    migrations[1] = migration2To3;
                    androidx.room.migration.Migration migration3To4 = BundleDatabaseConfig.migration3To4;
                    if (migration3To4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_3_4");
                    }
                    migrations[2] = migration3To4;
                    androidx.room.migration.Migration migration4To5 = BundleDatabaseConfig.migration4To5;
                    if (migration4To5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_4_5");
                    }
                    migrations[3] = migration4To5;
                    androidx.room.migration.Migration migration5To6 = BundleDatabaseConfig.migration5To6;
                    if (migration5To6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_5_6");
                    }
                    migrations[4] = migration5To6;
                    androidx.room.migration.Migration migration6To7 = BundleDatabaseConfig.migration6To7;
                    if (migration6To7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_6_7");
                    }
                    migrations[5] = migration6To7;
                    androidx.room.migration.Migration migration7To8 = BundleDatabaseConfig.migration7To8;
                    if (migration7To8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_7_8");
                    }
                    migrations[6] = migration7To8;
                    androidx.room.migration.Migration migration8To9 = BundleDatabaseConfig.migration8To9;
                    if (migration8To9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mMigration_8_9");
                    }
                    migrations[7] = migration8To9;
                    builder.addMigrations(migrations);
                    // If no migration path covers a file's stored version, Room drops and
                    // recreates the tables, and the stored bundles are lost instead of the open
                    // failing.
                    builder.fallbackToDestructiveMigration();
                    Object logResult = PatchProxy.apply(config, BundleDatabaseConfig.class, "3");
                    // The logging flag is read once per database at build time. Changing it later
                    // does not affect databases already cached.
                    if (logResult != PatchProxyResult.class ? ((Boolean) logResult).booleanValue()
                            : ExpConfig.INSTANCE.getBoolean("ksk_enable_sql_query_log", false)) {
                        // Each logged database gets its own single-thread executor, so its log
                        // lines keep query order.
                        builder.setQueryCallback(SqlQueryLogger.instance, Executors.newSingleThreadExecutor());
                    }
                    // Room opens the file lazily, on the first query rather than here.
                    cached = builder.build().getDao();
                }
                daoCache.put(bizType, cached);
            }
            dao = cached;
            }
        }
        return dao;
    }

    public final void saveBundles(@NotNull String bizType, @NotNull List<MainBundle> bundles,
                                  @NotNull List<SubBundle> subBundles) {
        if (PatchProxy.applyVoidThreeRefs(bizType, bundles, subBundles, this, BundleDatabaseManager.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(bizType, "bizType");
        Intrinsics.checkNotNullParameter(bundles, "bundles");
        Intrinsics.checkNotNullParameter(subBundles, "subBundles");
        BundleDao dao = getBundleDao(bizType);
        // With chunking on, every chunk of main bundles carries the full sub bundle list. REPLACE
        // keeps this to one row per (main_id, name).
        if (isChunked()) {
            invokeInChunks(bizType, bundles, new SaveSubBundlesLambda(dao, subBundles));
            return;
        }
        // Without chunking, a too-many-variables error reaches the caller unchanged.
        dao.insertBundleTree(bundles, subBundles);
    }

    // Runs the block on the whole list and, if SQLite rejects it for too many variables, again chunk by chunk
    public final <E> void invokeInChunks(String bizType, List<? extends E> list,
                                         Function1<? super List<? extends E>, Unit> block) {
        if (PatchProxy.applyVoidThreeRefs(bizType, list, block, this, BundleDatabaseManager.class, "7")) {
            return;
        }
        // The first attempt uses the whole list, so chunking adds no calls when SQLite accepts it.
        try {
            block.invoke(list);
        } catch (SQLiteException e) {
            // print kds log when exception
            AppDependencies dependencies = ConfigCenter.INSTANCE.getAppDependencies();
            // If no dependencies or logger are registered, logging is skipped, but the error is
            // still handled below.
            if (dependencies != null) {
                Logger2 logger = dependencies.getLogger();
                if (logger != null) {
                    String message = "[ksk_" + bizType + "] db operation failed, error: " + e;
                    if (!PatchProxy.isSupport(Logger2.DefaultImpls.class) || !PatchProxy.applyVoid(new Object[]{logger,
                            message, null, Integer.valueOf(2), null}, null, Logger2.DefaultImpls.class, "11")) {
                        logger.w(message, null);
                    }
                }
            }
            Object result = PatchProxy.applyOneRefs(e, this, BundleDatabaseManager.class, "8");
            boolean tooManyVariables;
            if (result != PatchProxyResult.class) {
                tooManyVariables = (Boolean) result;
            } else {
                String errorMessage = e.getMessage();
                // Matches the message text case-sensitively. Any other SQLiteException, or one
                // with no message, is rethrown after logging.
                tooManyVariables = errorMessage != null
                        && StringsKt.contains(errorMessage, "too many SQL variables", false);
            }
            if (!tooManyVariables) {
                throw e;
            }
            // Example: 1,200 items with size 500 run as 500, 500 and 200. chunked throws
            // IllegalArgumentException for a size of 0 or less, so callers check isChunked first,
            // as saveBundles does. Each chunk is a separate call, so chunks already written stay
            // written if a later one throws.
            Iterator iterator = CollectionsKt.chunked(list, getChunkSize()).iterator();
            while (iterator.hasNext()) {
                ((Function1) block).invoke((List) iterator.next());
            }
        }
    }

    public final int getChunkSize() {
        Object result = PatchProxy.apply(this, BundleDatabaseManager.class, "1");
        // Reads the Lazy, so the size is fixed after its first read.
        return ((Number) (result == PatchProxyResult.class ? chunkSize.getValue() : result)).intValue();
    }
}
