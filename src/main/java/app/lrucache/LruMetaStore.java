/*
 * Keeps per-path cache metadata entries in a two-level memory map (path, then entry key) and
 * persists each one as JSON in an MMKV-backed SharedPreferences under a composite key of the form
 * path|key. The static initializer opens the preferences, migrates legacy lruMeta.json files once
 * in the main process, and then preloads every stored entry whose path DiskCacheManager still
 * lists, deleting the rest. storeEntry always updates memory and either writes at once or only
 * marks the composite key pending, and flushPendingUpdates later serializes the pending entries
 * from memory in one editor apply. recordAccess mutates an entry in place and routes it through
 * storeEntry in deferred mode.
 */
package app.lrucache;

import android.content.SharedPreferences;

import com.velbeno.utility.KLogger;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.mmkv.MmkvPreferences;

import com.velbeno.utility.SystemUtil;

import env.AppEnvironment;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;
import app.path.PathUtils;

import app.cache.lru.CacheEntry;

import kotlin.io.FilesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import prefs.EditorCommitter;

import util.files.FileCacheSizer;

public final class LruMetaStore {
    @NotNull
    private static final String TAG = "LruMetaStore";

    /**
     * This flag is stored in the same preferences as the entries, so the preload loop has to skip
     * it by name.
     */
    private static final String MIGRATION_COMPLETED_KEY = "lru_meta_migration_completed";

    // Separator between path and entry key for composite keys
    private static final char KEY_SEPARATOR = '|';

    // SharedPreferences for persistent storage using MMKV under the hood
    @NotNull
    public static final SharedPreferences prefs;

    // Memory cache structure: Map<Path, Map<EntryKey, CacheEntry>>
    @NotNull
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, CacheEntry>> mPathMemoryCache = new ConcurrentHashMap<>();

    // Store all entries that need to be updated (using composite keys)
    @NotNull
    public static final ConcurrentHashMap<String, Boolean> mPendingUpdates = new ConcurrentHashMap<>();

    @NotNull
    public static final LruMetaStore INSTANCE;

    /**
     * Force immediate batch synchronization of all pending updates
     */
    public final void flushPendingUpdates() {
        // Each pending key is written from the entry currently in memory, not from its state when
        // it was marked. Several updates to one entry between flushes therefore become a single
        // write.
        if (mPendingUpdates.isEmpty()) {
            return;
        }

        try {
            // Get and copy all pending update keys (composite keys)
            List<String> keysToUpdate;
            // Copy and removal of the copied keys happen under one lock, so two concurrent flushes
            // never take the same keys.
            synchronized (mPendingUpdates) {
                // The emptiness check is repeated under the lock because a concurrent flush may
                // have taken every key after the unlocked check above.
                if (mPendingUpdates.isEmpty()) {
                    KLogger.d(TAG, "Force batch sync completed");
                    return;
                }
                keysToUpdate = new ArrayList<>(mPendingUpdates.keySet());
                keysToUpdate.forEach(mPendingUpdates::remove);
            }

            SharedPreferences.Editor editor = prefs.edit();
            // AtomicInteger acts as a mutable counter the lambda can change. It counts only
            // entries actually put into the editor.
            AtomicInteger count = new AtomicInteger(0);

            // Process all pending updates
            keysToUpdate.forEach(compositeKey -> {
                try {
                    // Parse composite key to get path and entry key
                    int separatorIndex = compositeKey.indexOf(KEY_SEPARATOR);
                    // indexOf takes the first separator, so a/b|x|y splits into path a/b and entry
                    // key x|y. Paths must therefore not contain the separator, while entry keys
                    // may.
                    if (separatorIndex == -1) {
                        return; // Invalid key format
                    }
                    String path = compositeKey.substring(0, separatorIndex);
                    String entryKey = compositeKey.substring(separatorIndex + 1);

                    // Get the entry from memory
                    ConcurrentHashMap<String, CacheEntry> pathCache = mPathMemoryCache.get(path);
                    // Keys whose path or entry is no longer in memory are dropped. They were
                    // already removed from the pending set, so they are not retried.
                    if (pathCache == null) {
                        return;
                    }

                    CacheEntry entry = pathCache.get(entryKey);
                    if (entry == null) {
                        return;
                    }

                    // Save to MMKV
                    String json = entry.toJson();
                    editor.putString(compositeKey, json);
                    count.incrementAndGet();
                } catch (Exception e) {
                    KLogger.error(TAG, "Failed to prepare batch update for key: " + compositeKey, e);
                }
            });

            // Single batch commit for all updates
            EditorCommitter.apply(editor);

            KLogger.debug(TAG, "Batch updated " + count.get() + " entries to MMKV");
        } catch (Exception e) {
            KLogger.error(TAG, "Failed to perform batch update", e);
        }
        KLogger.d(TAG, "Force batch sync completed");
    }

    /**
     * Migrate data from file storage to MMKV
     */
    private final void migrateFromFileStorage() {
        // success stays true only if no exception reaches the catch. Because migrateFile rethrows,
        // any failing file leaves the completion flag unset, and migration runs again on the next
        // main-process start. Files that were migrated and deleted before the failure are not seen
        // again.
        boolean success = true;
        try {
            KLogger.d(TAG, "Starting migration from file storage to MMKV");

            // Migrate data from Main Process directory
            CacheBlackListSource config = CacheBlackListSource.INSTANCE;
            // The main process file sits directly in the root path. It is merged before it is
            // deleted, so a failed merge throws before the delete happens.
            File mainFile = new File(config.getRootPath() + "/" + "lruMeta.json");
            if (mainFile.exists()) {
                migrateFile(mainFile);
                // Delete Main Process file
                FileCacheSizer.delete(mainFile);
                KLogger.d(TAG, "Migrated main process lruMeta.json");
            }

            // Iterate all sibling directories to find data from other processes
            File parentDir = new File(config.getRootPath()).getParentFile();
            // Other processes keep their files in sibling directories of the root path. Every
            // sibling except the one named after the package is checked for its own lruMeta.json.
            if (parentDir != null && parentDir.exists() && parentDir.isDirectory()) {
                File[] directories = parentDir.listFiles();
                if (directories != null) {
                    for (File dir : directories) {
                        if (dir.isDirectory()) {
                            // Skip the directory named after the package
                            if (!Objects.equals(dir.getName(), AppEnvironment.getContext().getPackageName())) {
                                File metaFile = new File(dir, "lruMeta.json");
                                if (metaFile.exists()) {
                                    migrateFile(metaFile);
                                    // Delete migrated file
                                    FileCacheSizer.delete(metaFile);
                                    KLogger.d(TAG, "Migrated and deleted lruMeta.json from " + dir.getName());
                                }
                            }
                        }
                    }
                }
            }

            KLogger.d(TAG, "Migration from file storage to MMKV completed");
        } catch (Exception e) {
            KLogger.error(TAG, "Failed to migrate from file storage", e);
            success = false;
        }
        if (success) {
            EditorCommitter.apply(prefs.edit()
                    .putBoolean(MIGRATION_COMPLETED_KEY, true));
        }
    }

    /**
     * Reads the whole file as UTF-8 and parses it with Gson into a map from path to entry list.
     * Each entry is stored with immediate set, so it is written and applied individually and also
     * placed in memory, overwriting any entry under the same composite key. Any exception,
     * including a parse error, is logged and rethrown.
     */
    public final void migrateFile(File file) {
        try {
            Type type = (new MetaMapTypeToken()).getType();

            String json = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);

            // Parse JSON
            Map<String, List<CacheEntry>> migratedCache = (Map<String, List<CacheEntry>>) PathUtils.INSTANCE.getGson().fromJson(json, type);

            // Merge data into MMKV
            for (Map.Entry<String, List<CacheEntry>> entry : migratedCache.entrySet()) {
                String path = entry.getKey();
                List<CacheEntry> metaEntries = entry.getValue();
                for (CacheEntry metaEntry : metaEntries) {
                    INSTANCE.storeEntry(path, metaEntry, true);
                }
            }
            KLogger.debug(TAG, "Successfully migrated " + file.getAbsolutePath());
        } catch (Exception e) {
            KLogger.error(TAG, "Failed to migrate file: " + file.getAbsolutePath(), e);
            throw e;
        }
    }

    /**
     * Returns the path's inner map, creating and registering an empty one when absent. putIfAbsent
     * makes concurrent callers share one map, because the loser of a race adopts the winner's. As
     * a result, even lookups such as containsEntry and getEntry leave an empty map behind for an
     * unknown path.
     */
    public final ConcurrentHashMap<String, CacheEntry> getPathCache(String path) {
        // Get or create Cache for the path
        ConcurrentMap cache = mPathMemoryCache;
        Object pathCache = cache.get(path);
        if (pathCache == null) {
            pathCache = new ConcurrentHashMap<>();
            Object previous = cache.putIfAbsent(path, pathCache);
            if (previous != null) {
                pathCache = previous;
            }
        }
        return (ConcurrentHashMap<String, CacheEntry>) pathCache;
    }

    public final boolean containsEntry(@NotNull String path, @NotNull String key) {
        ConcurrentHashMap<String, CacheEntry> pathCache = getPathCache(path);
        return pathCache.containsKey(key);
    }

    /**
     * For example, path /cache/img and key abc give /cache/img|abc. flush and preload parse this
     * same form back.
     */
    public final String buildKey(String path, String key) {
        return path + KEY_SEPARATOR + key;
    }

    /**
     * Get entry from memory
     */
    @Nullable
    public final CacheEntry getEntry(@NotNull String path, @NotNull String key) {
        ConcurrentHashMap<String, CacheEntry> pathCache = getPathCache(path);
        return pathCache.get(key);
    }

    /**
     * Store entry - writes to MMKV immediately or marks it as pending, and always updates memory
     */
    public final void storeEntry(@NotNull String path, @NotNull CacheEntry entry, boolean immediate) {
        // The composite key and the memory map both use entry.key, which keeps persisted and
        // in-memory entries aligned.
        String dataKey = buildKey(path, entry.key);
        try {
            // The global immediatePersistence setting forces the immediate branch for every call,
            // whatever the argument says.
            if (DiskCacheManager.INSTANCE.getConfig().immediatePersistence || immediate) {
                // Immediate persistence mode or forced sync: Write to MMKV immediately and clear pending tag
                String json = entry.toJson();
                EditorCommitter.apply(prefs.edit().putString(dataKey, json));
                // Clearing the pending mark stops a later flush from writing the same entry a
                // second time.
                mPendingUpdates.remove(dataKey);
            } else {
                // Batch mode: Mark as pending
                mPendingUpdates.put(dataKey, true);
            }

            // Always update memory
            ConcurrentHashMap<String, CacheEntry> pathCache = getPathCache(path);
            // Memory is updated after the persistence step, and in deferred mode memory is what
            // flush later reads. If toJson or the write throws, this put is skipped and memory
            // keeps whatever entry it had before.
            pathCache.put(entry.key, entry);
        } catch (Exception e) {
            KLogger.error(TAG, "Failed to put entry: " + dataKey, e);
        }
    }

    public final void putEntry(@NotNull String path, @NotNull CacheEntry entry, boolean immediate) {
        storeEntry(path, entry, immediate);
    }

    /**
     * Default-argument bridge. Bit 4 of defaultsMask marks the third argument as omitted, so defaultsMask = 4 gives
     * immediate = false.
     */
    public static void putEntry$default(LruMetaStore store, String entryPath, CacheEntry cacheEntry, boolean persistNow, int defaultsMask, Object obj) {
        if ((defaultsMask & 4) != 0) {
            persistNow = false;
        }

        store.putEntry(entryPath, cacheEntry, persistNow);
    }

    /**
     * Update entry access time and hit or miss count
     */
    public final void recordAccess(@NotNull String path, @NotNull String key, boolean isHit, boolean isIncrementHit) {
        // For an unknown key the method returns without creating an entry or marking anything
        // pending, though getPathCache may still register an empty map for the path.
        ConcurrentHashMap<String, CacheEntry> pathCache = getPathCache(path);
        CacheEntry entry = pathCache.get(key);
        if (entry == null) {
            return;
        }
        // The entry object in the memory map is changed in place, so readers see the new values
        // before any persistence. For example, a hit with isIncrementHit true raises hitCount by
        // one and calls incrementAccessCount.
        entry.lastAccessTime = System.currentTimeMillis();
        if (isHit) {
            entry.hitCount++;
        } else {
            entry.missCount++;
        }
        if (isIncrementHit) {
            entry.incrementAccessCount();
        }
        // immediate is false here, so the change is only marked pending unless
        // immediatePersistence is configured.
        storeEntry(path, entry, false);
    }

    static {
        // Order matters: prefs must be opened before migration and preload, because both read or
        // write it.
        LruMetaStore lruMetaStore = new LruMetaStore();
        INSTANCE = lruMetaStore;
        prefs = MmkvPreferences.getPreferences(AppEnvironment.getContext(), "DDCLruMetaStore", 0);

        // Other processes never migrate. They only preload what the preferences already hold.
        boolean migrationCompleted = prefs.getBoolean(MIGRATION_COMPLETED_KEY, false);
        // Execute migration once, in the main process
        if (SystemUtil.isInMainProcess(AppEnvironment.getContext()) && !migrationCompleted) {
            INSTANCE.migrateFromFileStorage();
        }

        INSTANCE.preloadAllDataToMemory();
    }

    /**
     * Load all historical data from MMKV to memory cache at startup
     */
    private final void preloadAllDataToMemory() {
        try {
            KLogger.d(TAG, "Starting full data load to memory cache");
            // The key set is read once. The migration flag and keys without a separator are
            // skipped and left in place, and every other key is either queued for deletion or
            // parsed into memory.
            Set<String> allEntries = MmkvPreferences.getAllKeys(prefs);
            HashSet<String> invalidKeysToRemove = new HashSet<>();

            for (String fullKey : allEntries) {
                // Skip migration marker
                if (Objects.equals(fullKey, MIGRATION_COMPLETED_KEY)) {
                    continue;
                }

                // Parse composite key to get path and entry key
                int separatorIndex = fullKey.indexOf(KEY_SEPARATOR);
                if (separatorIndex == -1) {
                    continue;
                }

                String path = fullKey.substring(0, separatorIndex);

                // Keys under paths outside DiskCacheManager's current path set are never loaded.
                // They are collected and deleted after the loop in a single editor apply.
                if (!((DiskCacheManager.PathSet) DiskCacheManager.INSTANCE.getPathSet()).contains(path)) {
                    invalidKeysToRemove.add(fullKey);
                    continue;
                }

                String entryKey = fullKey.substring(separatorIndex + 1);

                // Get entry data from MMKV
                String json = prefs.getString(fullKey, null);
                // A missing value, or JSON that Gson parses to null, is skipped without removing
                // the key.
                if (json == null) {
                    continue;
                }

                try {
                    CacheEntry entry = PathUtils.INSTANCE.getGson().fromJson(json, CacheEntry.class);
                    if (entry == null) {
                        continue;
                    }

                    // Cache by path
                    ConcurrentHashMap<String, CacheEntry> pathCache = mPathMemoryCache.get(path);
                    if (pathCache == null) {
                        pathCache = new ConcurrentHashMap<>();
                        ConcurrentHashMap<String, CacheEntry> previous = mPathMemoryCache.putIfAbsent(path, pathCache);
                        if (previous != null) {
                            pathCache = previous;
                        }
                    }

                    Map<String, CacheEntry> safePathCache = pathCache;
                    safePathCache.put(entryKey, entry);
                } catch (Exception e) {
                    // A parse failure on one key is logged and the loop moves on, leaving that key
                    // in the preferences.
                    KLogger.error(TAG, "Failed to parse entry for key: " + fullKey, e);
                }
            }

            if (!invalidKeysToRemove.isEmpty()) {
                SharedPreferences.Editor editor = prefs.edit();
                for (String key : invalidKeysToRemove) {
                    editor.remove(key);
                }
                EditorCommitter.apply(editor);
            }

            KLogger.d(TAG, "Full data load completed");
        } catch (Exception e) {
            KLogger.error(TAG, "Failed to load all data to memory cache", e);
        }
    }
}
