/*
 * Keeps cache statistics in a two-level in-memory map, path to key to CacheEntry, and stores each
 * entry in MMKV-backed SharedPreferences. Each entry is saved under "path|key" with the entry's
 * JSON as the value. The static initializer runs once. First it moves any legacy JSON statistics
 * files into the preferences. Then it loads every stored entry into memory and drops the stored
 * keys of paths that DiskCacheManager no longer manages. recordStatistics merges new values into
 * an entry and then either writes it at once or marks its key pending, and flushPendingUpdates
 * later writes every pending key from the memory map in one commit. computeStatistics checks each
 * recorded key against the file system and totals the results.
 */
package app.lrucache;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import kotlin.text.StringsKt;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.mmkv.MmkvPreferences;

import env.AppEnvironment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;

import prefs.EditorCommitter;

import kotlin.collections.CollectionsKt;

import util.files.FileCacheSizer;

import app.path.PathUtils;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

public final class CacheStaticsStore {

    @NotNull
    public static final CacheStaticsStore INSTANCE = new CacheStaticsStore();
    /**
     * Legacy file under the blacklist root path. It is only read during migration and is deleted
     * afterwards.
     */
    @NotNull
    public static final File STATS_FILE;
    @NotNull
    public static final SharedPreferences prefs;

    /**
     * Holds the stored "path|key" strings whose memory entries are not yet persisted. Only the
     * keys matter, because the value put is always TRUE.
     */
    @NotNull
    public static final ConcurrentHashMap<String, Boolean> pendingUpdates;

    /**
     * Holds the current data. Both flushing and statistics read from here, not from the
     * preferences.
     */
    @NotNull
    public static final Map<String, Map<String, CacheEntry>> memoryCache = new ConcurrentHashMap<>();

    static {
        CacheBlackListSource cacheBlackListSource = CacheBlackListSource.INSTANCE;
        STATS_FILE = new File(cacheBlackListSource.getRootPath() + "/cacheStatisStore.json");
        prefs = MmkvPreferences.getPreferences(AppEnvironment.getContext(), "DDCCacheStaticsStore", 0);
        pendingUpdates = new ConcurrentHashMap<>();
        // Migration runs only when MMKV is initialized and the completion flag has not been set
        // yet.
        if (MmkvPreferences.initialized) {
            SharedPreferences sharedPreferences = prefs;
            if (!sharedPreferences.getBoolean("cache_statics_migration_completed", false)) {
                CacheStaticsStore cacheStaticsStore = INSTANCE;
                // Stays true only when nothing throws. migrateFile rethrows read and parse errors,
                // so one bad file stops the migration and leaves the flag unset. Migration is then
                // tried again the next time this class loads, but files migrated before the
                // failure have already been deleted.
                boolean migrated = true;
                try {
                    KLogger.d("CacheStaticsStore", "Starting migration from file storage to MMKV");
                    File file = STATS_FILE;
                    if (file.exists()) {
                        cacheStaticsStore.migrateFile(file);
                        FileCacheSizer.delete(file);
                        KLogger.d("CacheStaticsStore", "Migrated main storage file: " + file.getAbsolutePath());
                    }
                    // Also migrates the legacy file found in each sibling directory of the root's
                    // parent, except the one named after this app's package.
                    File parentFile = new File(cacheBlackListSource.getRootPath()).getParentFile();
                    if (parentFile != null && parentFile.exists() && parentFile.isDirectory()) {
                        File[] children = parentFile.listFiles();
                        if (children != null) {
                            for (File child : children) {
                                if (child.isDirectory() && !Intrinsics.areEqual(child.getName(), AppEnvironment.getContext().getPackageName())) {
                                    File childStatsFile = new File(child, "cacheStatisStore.json");
                                    if (childStatsFile.exists()) {
                                        cacheStaticsStore.migrateFile(childStatsFile);
                                        FileCacheSizer.delete(childStatsFile);
                                        KLogger.d("CacheStaticsStore", "Migrated and deleted cacheStatisStore.json from " + child.getName());
                                    }
                                }
                            }
                        }
                    }
                    KLogger.d("CacheStaticsStore", "Migration from file storage to MMKV completed");
                } catch (Exception e) {
                    KLogger.error("CacheStaticsStore", "Failed to migrate from file storage", e);
                    migrated = false;
                }
                if (migrated) {
                    EditorCommitter.commit(sharedPreferences.edit().putBoolean("cache_statics_migration_completed", true));
                }
            }
        }
        // Runs whether or not migration happened, so entries migrated just above are loaded too.
        try {
            KLogger.d("CacheStaticsStore", "Starting full data load to memory cache");
            Set<String> allKeys = MmkvPreferences.getAllKeys(prefs);
            HashSet<String> staleKeys = new HashSet<>();
            for (String storedKey : allKeys) {
                // The migration flag is stored in the same preferences and is not an entry.
                if (!Intrinsics.areEqual(storedKey, "cache_statics_migration_completed")) {
                    int separatorIndex = StringsKt.indexOf(storedKey, '|', 0, false);
                    // A stored key with no '|' is neither loaded nor removed.
                    if (separatorIndex != -1) {
                        String path = storedKey.substring(0, separatorIndex);
                        Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        // Entries of paths that are no longer managed get removed
                        if (!DiskCacheManager.INSTANCE.getPathSet().contains(path)) {
                            staleKeys.add(storedKey);
                            continue;
                        }
                        // The split is at the first '|', so a key may contain '|' but a path may
                        // not. For example, "/data/x|a|b" gives the path "/data/x" and the key
                        // "a|b".
                        String key = storedKey.substring(separatorIndex + 1);
                        Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String).substring(startIndex)");
                        String json = prefs.getString(storedKey, null);
                        if (json == null) {
                            continue;
                        }
                        try {
                            // A value that fails to parse is logged and skipped but stays in the
                            // preferences.
                            CacheEntry cacheEntry = PathUtils.INSTANCE.getGson().fromJson(json, CacheEntry.class);
                            if (cacheEntry == null) {
                                continue;
                            }
                            Map<String, Map<String, CacheEntry>> map = memoryCache;
                            Map<String, CacheEntry> entries = map.get(path);
                            if (entries == null) {
                                entries = new ConcurrentHashMap<>();
                                map.put(path, entries);
                            }
                            entries.put(key, cacheEntry);
                        } catch (Exception e) {
                            KLogger.error("CacheStaticsStore", "Failed to parse entry for key: " + storedKey, e);
                        }
                    }
                }
            }
            // All stale keys are removed in a single commit.
            if (!staleKeys.isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                for (String staleKey : staleKeys) {
                    editor.remove(staleKey);
                }
                EditorCommitter.commit(editor);
            }
            KLogger.d("CacheStaticsStore", "Full data load completed.");
        } catch (Exception e) {
            KLogger.error("CacheStaticsStore", "Failed to load all data to memory cache", e);
        }
    }

    /**
     * Each bit of defaultMask replaces one argument with its default. Bits 4 to 128 set fileSize,
     * lastAccessTime, lastDeleteTime, lastMissTime, lastHitTime and lastWriteTime to 0, and bit
     * 256 sets immediately to false. For example, a mask of 264 (8 | 256) zeroes lastAccessTime
     * and turns off forced persistence. path and key must not be null.
     */
    public static void recordStatistics(CacheStaticsStore store, String path, String key, long fileSize, long lastAccessTime, long lastDeleteTime, long lastMissTime, long lastHitTime, long lastWriteTime, boolean immediately, int defaultMask, Object unused) {
        if ((defaultMask & 4) != 0) {
            fileSize = 0L;
        }
        if ((defaultMask & 8) != 0) {
            lastAccessTime = 0L;
        }
        if ((defaultMask & 16) != 0) {
            lastDeleteTime = 0L;
        }
        if ((defaultMask & 32) != 0) {
            lastMissTime = 0L;
        }
        if ((defaultMask & 64) != 0) {
            lastHitTime = 0L;
        }
        if ((defaultMask & 128) != 0) {
            lastWriteTime = 0L;
        }
        boolean forceImmediate;
        if ((defaultMask & 256) != 0) {
            forceImmediate = false;
        } else {
            forceImmediate = immediately;
        }
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(key, "key");
        // putIfAbsent makes concurrent first calls for the same path share one inner map instead
        // of one call overwriting the other.
        Map<String, CacheEntry> entries = memoryCache.get(path);
        if (entries == null) {
            Map<String, CacheEntry> created = new ConcurrentHashMap<>();
            entries = ((ConcurrentHashMap<String, Map<String, CacheEntry>>) memoryCache).putIfAbsent(path, created);
            if (entries == null) {
                entries = created;
            }
        }
        CacheEntry cacheEntry = entries.get(key);
        boolean isNew = cacheEntry == null;
        if (cacheEntry == null) {
            // A new entry already holds the given values, so none of the comparisons below change
            // it. It is saved because it is new.
            cacheEntry = new CacheEntry(fileSize, lastAccessTime, lastMissTime, lastHitTime, lastDeleteTime, 0, lastWriteTime, "");
            entries.put(key, cacheEntry);
        }
        boolean changed;
        // A fileSize of 0 means "no size given" and never clears a stored size.
        if (fileSize != 0L && cacheEntry.getFileSize() != fileSize) {
            cacheEntry.fileSize = fileSize;
            changed = true;
        } else {
            changed = isNew;
        }
        // Timestamps only move forward, and an older or equal value is ignored. A newer access
        // time by itself does not trigger a save unless it also resets a non-zero loginNoUseCount.
        // For example, a count of 3 with access time 100 updated to 200 gives a count of 0 and a
        // save, but with a count of 0 the new time stays in memory until some other change is
        // saved.
        if (lastAccessTime > cacheEntry.getLastAccessTime()) {
            cacheEntry.lastAccessTime = lastAccessTime;
            if (cacheEntry.loginNoUseCount != 0) {
                cacheEntry.loginNoUseCount = 0;
                changed = true;
            }
        }
        if (lastDeleteTime > cacheEntry.lastDeleteTime) {
            cacheEntry.lastDeleteTime = lastDeleteTime;
            changed = true;
        }
        // Miss and hit times are updated in memory only. They are persisted the next time this
        // entry is saved for another reason.
        if (lastMissTime > cacheEntry.getLastMissTime()) {
            cacheEntry.lastMissTime = lastMissTime;
        }
        if (lastHitTime > cacheEntry.lastHitTime) {
            cacheEntry.lastHitTime = lastHitTime;
        }
        if (lastWriteTime > cacheEntry.lastWriteTime) {
            cacheEntry.lastWriteTime = lastWriteTime;
            changed = true;
        }
        if (!changed) {
            return;
        }
        boolean persistImmediately = true;
        // The entry is written at once if the global config asks for it or the caller forced it.
        // Otherwise its key is only marked pending.
        if (!DiskCacheManager.INSTANCE.getConfig().immediatePersistence && !forceImmediate) {
            persistImmediately = false;
        }
        store.saveEntry(path, key, cacheEntry, persistImmediately);
    }

    /**
     * Takes a snapshot of the pending keys and removes them while holding the map's lock, so
     * concurrent flushes never write the same snapshot twice. saveEntry does not take this lock.
     * Keys marked after the snapshot stay pending for the next flush. The current memory entry of
     * each key is then written in one commit.
     */
    public final void flushPendingUpdates() {
        ConcurrentHashMap<String, Boolean> concurrentHashMap = pendingUpdates;
        if (!concurrentHashMap.isEmpty()) {
            flush:
            {
                try {
                    Iterable pendingKeys;
                    synchronized (concurrentHashMap) {
                        // Checked again under the lock because another flush may have emptied the
                        // map after the first check. Leaving the labeled block still logs the
                        // completion message.
                        if (concurrentHashMap.isEmpty()) {
                            break flush;
                        }
                        Set<String> keySet = concurrentHashMap.keySet();
                        Intrinsics.checkNotNullExpressionValue(keySet, "mPendingUpdates.keys");
                        pendingKeys = CollectionsKt.toSet(keySet);
                        for (Object pendingKey : pendingKeys) {
                            concurrentHashMap.remove(pendingKey);
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                    SharedPreferences.Editor editor = prefs.edit();
                    Iterator iterator = pendingKeys.iterator();
                    int updatedCount = 0;
                    while (iterator.hasNext()) {
                        String storedKey = (String) iterator.next();
                        try {
                            Objects.requireNonNull(INSTANCE);
                            // Splits at the first '|', the same way the initializer does. Keys
                            // without '|' and entries no longer in memory are skipped without
                            // being written.
                            int separatorIndex = StringsKt.indexOf(storedKey, '|', 0, false);
                            Pair<String, String> pair;
                            if (separatorIndex == -1) {
                                pair = null;
                            } else {
                                String pathPart = storedKey.substring(0, separatorIndex);
                                Intrinsics.checkNotNullExpressionValue(pathPart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                String keyPart = storedKey.substring(separatorIndex + 1);
                                Intrinsics.checkNotNullExpressionValue(keyPart, "this as java.lang.String).substring(startIndex)");
                                pair = new Pair<>(pathPart, keyPart);
                            }
                            if (pair == null) {
                                continue;
                            }
                            String path = pair.component1();
                            String key = pair.component2();
                            Map<String, CacheEntry> map = memoryCache.get(path);
                            if (map == null) {
                                continue;
                            }
                            CacheEntry cacheEntry = map.get(key);
                            if (cacheEntry == null) {
                                continue;
                            }
                            editor.putString(storedKey, cacheEntry.toJson());
                            updatedCount++;
                        } catch (Exception e) {
                            KLogger.error("CacheStaticsStore", "Failed to prepare batch update for key: " + storedKey, e);
                        }
                    }
                    // One commit covers every entry of the batch, so a failure on a single key
                    // only drops that key.
                    EditorCommitter.commit(editor);
                    KLogger.debug("CacheStaticsStore", "CacheStatics batch updated " + updatedCount + " entries to MMKV");
                } catch (Exception e) {
                    KLogger.error("CacheStaticsStore", "Failed to perform CacheStatics batch update", e);
                }
            }
            KLogger.d("CacheStaticsStore", "CacheStatics force batch sync completed");
        }
    }

    /**
     * Reads a legacy file that maps path to key to entry, using StatsMapTypeToken for the generic
     * type. It writes each entry under its "path|key" string with its own commit. A failed put is
     * logged and skipped, but a read or parse failure is logged and rethrown so that the
     * initializer does not mark migration complete. Migrated entries are not added to memory here,
     * because the load that follows reads them back.
     */
    public final void migrateFile(File file) {
        try {
            Type type = new StatsMapTypeToken().getType();
            String json = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
            Object parsed = PathUtils.INSTANCE.getGson().fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(json, type)");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) parsed).entrySet()) {
                String path = (String) entry.getKey();
                for (Map.Entry innerEntry : (Set<Map.Entry>) ((Map) entry.getValue()).entrySet()) {
                    String key = (String) innerEntry.getKey();
                    CacheEntry cacheEntry = (CacheEntry) innerEntry.getValue();
                    String storedKey = buildKey(path, key);
                    try {
                        EditorCommitter.commit(prefs.edit().putString(storedKey, cacheEntry.toJson()));
                    } catch (Exception e) {
                        KLogger.error("CacheStaticsStore", "Failed to put entry to MMKV: " + storedKey, e);
                    }
                }
            }
            KLogger.debug("CacheStaticsStore", "Successfully migrated " + file.getAbsolutePath());
        } catch (Exception e) {
            KLogger.error("CacheStaticsStore", "Failed to migrate file: " + file.getAbsolutePath(), e);
            throw e;
        }
    }

    /**
     * This format is split apart again at the first '|'. For example, ("/c", "img.png") gives
     * "/c|img.png".
     */
    public final String buildKey(String path, String key) {
        return path + "|" + key;
    }

    /**
     * An immediate write also clears any pending mark, so a later flush does not write the same
     * key again. If the immediate commit throws, the error is only logged and the key is not
     * marked pending, so the change lives only in memory until the entry is saved again.
     */
    public final void saveEntry(String path, String key, CacheEntry cacheEntry, boolean immediately) {
        String storedKey = buildKey(path, key);
        if (immediately) {
            try {
                EditorCommitter.commit(prefs.edit().putString(storedKey, cacheEntry.toJson()));
                pendingUpdates.remove(storedKey);
                KLogger.debug("CacheStaticsStore", "Cache entry updated immediately: " + storedKey);
                return;
            } catch (Exception e) {
                KLogger.error("CacheStaticsStore", "Failed to put entry to MMKV immediately: " + storedKey, e);
                return;
            }
        }
        // Written later by flushPendingUpdates
        pendingUpdates.put(storedKey, Boolean.TRUE);
    }

    @NotNull
    public final Set<String> getPaths() {
        // Returns a copy, so later changes to the memory map do not affect the caller's set.
        return CollectionsKt.toSet(memoryCache.keySet());
    }

    @NotNull
    public final CacheLimits computeStatistics(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        Map<String, CacheEntry> map = memoryCache.get(path);
        if (map == null) {
            map = new ConcurrentHashMap<>();
            memoryCache.put(path, map);
        }
        Map<String, CacheEntry> entries = map;
        int existingMissCount = 0;
        int missingMissCount = 0;
        int existingAccessCount = 0;
        int missingAccessCount = 0;
        long missingAccessSize = 0L;
        long existingAccessSize = 0L;
        int existingCount = 0;
        for (Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            String key = entry.getKey();
            CacheEntry value = entry.getValue();
            File file = new File(path, key);
            // A file that does not exist or an empty directory counts as missing
            boolean missing = true;
            if (file.exists()) {
                if (file.isDirectory()) {
                    String[] list = file.list();
                    // A directory whose listing returns null counts as existing. Only a listing of
                    // length 0 counts as empty.
                    if (list == null || list.length != 0) {
                        missing = false;
                    }
                } else {
                    missing = false;
                }
            }
            if (!missing) {
                existingCount++;
            }
            if (value.getLastAccessTime() != 0L) {
                if (!missing) {
                    existingAccessCount++;
                    existingAccessSize += value.getFileSize();
                } else {
                    missingAccessCount++;
                    missingAccessSize += value.getFileSize();
                }
            }
            if (value.getLastMissTime() != 0L) {
                if (!missing) {
                    existingMissCount++;
                } else {
                    missingMissCount++;
                }
            }
        }
        // The seven totals are passed in this order: existing misses, missing misses, existing
        // accesses, missing accesses, missing access size, existing access size, existing count.
        return new CacheLimits(existingMissCount, missingMissCount, existingAccessCount, missingAccessCount, missingAccessSize, existingAccessSize, existingCount);
    }

    @Override
    @NotNull
    public String toString() {
        return memoryCache.toString();
    }
}
