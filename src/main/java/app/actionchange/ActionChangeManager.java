/*
 * Process-wide factory for action-change instances. ensureInited gates everything: it needs the
 * static config, which nothing in this class assigns, and it loads the native library on first
 * use, latching the outcome in inited and loaded. createActionChange builds a fresh instance per
 * call under the caller's processUniqueId, while getMutable lazily builds and caches one mutable
 * instance that uses config unchanged. Config is an immutable value holding the root directory,
 * process id, Gson and the two switch-config strings.
 */
package app.actionchange;

import com.google.gson.Gson;

import app.monitor.Logger2;
import app.monitor.NativeLibraryLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionChangeManager {
    public static final ActionChangeManager INSTANCE = new ActionChangeManager();
    public static final Object initLock = new Object();
    /**
     * Guarded by initLock and set true by the first call that finds a config, before the load
     * result is known, so a failed load is never retried.
     */
    public static boolean inited;
    public static volatile Config config;
    /**
     * Cached mutable instance, guarded by mutableLock; it stays null until a creation succeeds.
     */
    public static ActionChangeMutableApi mutable;
    public static final Object mutableLock = new Object();
    /**
     * Outcome of the single load attempt, read under initLock only once inited is true.
     */
    public static boolean loaded;

    // Loads the native library once; returns the config only when loading succeeded.
    @Nullable
    public final Config ensureInited() {
        Config result;
        // config is read once before locking, so a null config returns null without setting
        // inited, and a later assignment can still trigger the load.
        Config current = config;
        if (current == null) {
            return null;
        }
        synchronized (initLock) {
            if (!inited) {
                inited = true;
                if (!NativeLibraryLoader.loadLibrary("stability-action-change")) {
                    Logger2.error("KSActionChangeManager", "ensureInited, load so fail");
                    loaded = false;
                    return null;
                }
                loaded = true;
                return current;
            }
            // Every later call reports the latched outcome: after a failed first load, all calls
            // return null even if config has changed since.
            if (!loaded) {
                result = null;
            } else {
                result = current;
            }
        }
        return result;
    }

    @Nullable
    public final ActionChangeApi createActionChange(@NotNull String processUniqueId) {
        Intrinsics.checkParameterIsNotNull(processUniqueId, "processUniqueId");
        Config ensureInited = ensureInited();
        if (ensureInited == null) {
            return null;
        }
        try {
            // The copy keeps the root directory, Gson and both switch configs and swaps in the
            // caller's processUniqueId, so each instance writes under its own subdirectory.
            // Nothing is cached: each call creates a new native instance, and a constructor
            // failure such as a zero handle is logged and yields null.
            return new ActionChangeImpl(Config.copy$default(ensureInited, (String) null, processUniqueId, (Gson) null, (String) null, (String) null, 29, (Object) null));
        } catch (Exception e) {
            Logger2.error("KSActionChangeManager", "create fail since " + e);
            return null;
        }
    }

    @Nullable
    public final ActionChangeMutableApi getMutable() {
        Config ensureInited;
        ActionChangeMutableApi mutableApi;
        // Holding mutableLock while ensureInited takes initLock sets the lock order as mutableLock
        // first, then initLock.
        synchronized (mutableLock) {
            ActionChangeMutableApi existing = mutable;
            if (existing != null) {
                return existing;
            }
            ensureInited = INSTANCE.ensureInited();
            // Unlike createActionChange, the mutable instance uses config as it stands, including
            // its own processUniqueId.
            if (ensureInited != null) {
                try {
                    mutableApi = new ActionChangeMutableImpl(ensureInited);
                } catch (Exception e) {
                    Logger2.error("KSActionChangeManager", "createMutable fail since " + e);
                    mutableApi = null;
                }
            } else {
                mutableApi = null;
            }
            // Only a successful instance is cached, so a failed construction is retried on the
            // next call; a failed library load stays failed because ensureInited latches it.
            if (mutableApi != null) {
                mutable = mutableApi;
            } else {
                mutableApi = null;
            }
            return mutableApi;
        }
    }

    /**
     * Immutable value; the constructor rejects null for all five fields, and equals, hashCode and
     * toString cover all of them.
     */
    public static final class Config {
        @NotNull
        public final String actionChangeRootDir;
        @NotNull
        public final String processUniqueId;
        @NotNull
        public final Gson gson;
        @NotNull
        public final String switchConfig;
        @NotNull
        public final String localCheckListSwitchConfig;

        public Config(@NotNull String actionChangeRootDir, @NotNull String processUniqueId, @NotNull Gson gson, @NotNull String switchConfig, @NotNull String localCheckListSwitchConfig) {
            Intrinsics.checkParameterIsNotNull(actionChangeRootDir, "actionChangeRootDir");
            Intrinsics.checkParameterIsNotNull(processUniqueId, "processUniqueId");
            Intrinsics.checkParameterIsNotNull(gson, "gson");
            Intrinsics.checkParameterIsNotNull(switchConfig, "switchConfig");
            Intrinsics.checkParameterIsNotNull(localCheckListSwitchConfig, "localCheckListSwitchConfig");
            this.actionChangeRootDir = actionChangeRootDir;
            this.processUniqueId = processUniqueId;
            this.gson = gson;
            this.switchConfig = switchConfig;
            this.localCheckListSwitchConfig = localCheckListSwitchConfig;
        }

        // Each set bit of mask takes that field from config instead of the argument.
        public static Config copy$default(Config config, String actionChangeRootDir, String processUniqueId, Gson gson, String switchConfig, String localCheckListSwitchConfig, int mask, Object marker) {
            Gson noGson = null;
            String rootDir;
            if ((mask & 1) != 0) {
                rootDir = config.actionChangeRootDir;
            } else {
                rootDir = null;
            }
            // With the mask 29 passed by createActionChange, binary 11101, bits 1, 4, 8 and 16 are
            // set and bit 2 is clear, so only processUniqueId comes from the argument and the rest
            // come from config.
            String uniqueId = (mask & 2) != 0 ? config.processUniqueId : processUniqueId;
            Gson copiedGson = (mask & 4) != 0 ? config.gson : noGson;
            String copiedSwitchConfig = (mask & 8) != 0 ? config.switchConfig : switchConfig;
            String copiedLocalConfig = (mask & 16) != 0 ? config.localCheckListSwitchConfig : localCheckListSwitchConfig;
            Intrinsics.checkParameterIsNotNull(rootDir, "actionChangeRootDir");
            Intrinsics.checkParameterIsNotNull(uniqueId, "processUniqueId");
            Intrinsics.checkParameterIsNotNull(copiedGson, "gson");
            Intrinsics.checkParameterIsNotNull(copiedSwitchConfig, "switchConfig");
            Intrinsics.checkParameterIsNotNull(copiedLocalConfig, "localCheckListSwitchConfig");
            return new Config(rootDir, uniqueId, copiedGson, copiedSwitchConfig, copiedLocalConfig);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            // The same instance is equal at once; otherwise obj must be a Config whose five fields
            // all match under Intrinsics.areEqual, which treats two nulls as equal.
            if (this != obj) {
                if (obj instanceof Config) {
                    Config config = (Config) obj;
                    if (!Intrinsics.areEqual(this.actionChangeRootDir, config.actionChangeRootDir) || !Intrinsics.areEqual(this.processUniqueId, config.processUniqueId) || !Intrinsics.areEqual(this.gson, config.gson) || !Intrinsics.areEqual(this.switchConfig, config.switchConfig) || !Intrinsics.areEqual(this.localCheckListSwitchConfig, config.localCheckListSwitchConfig)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @NotNull
        public final String getActionChangeRootDir() {
            return this.actionChangeRootDir;
        }

        @NotNull
        public final String getProcessUniqueId() {
            return this.processUniqueId;
        }

        @Override
        public int hashCode() {
            // Folds the five field hashes with multiplier 31 in declaration order, with null
            // counting as 0; if every field hashed to 1, the result would be 31^4 + 31^3 + 31^2 +
            // 31 + 1 = 954305.
            String rootDir = this.actionChangeRootDir;
            int lastHash = 0;
            int hashCode = (rootDir != null ? rootDir.hashCode() : 0) * 31;
            String uniqueId = this.processUniqueId;
            int hashCode2 = (hashCode + (uniqueId != null ? uniqueId.hashCode() : 0)) * 31;
            Gson currentGson = this.gson;
            int hashCode3 = (hashCode2 + (currentGson != null ? currentGson.hashCode() : 0)) * 31;
            String currentSwitchConfig = this.switchConfig;
            int hashCode4 = (hashCode3 + (currentSwitchConfig != null ? currentSwitchConfig.hashCode() : 0)) * 31;
            String localConfig = this.localCheckListSwitchConfig;
            if (localConfig != null) {
                lastHash = localConfig.hashCode();
            }
            return hashCode4 + lastHash;
        }

        @Override
        @NotNull
        public String toString() {
            // The output includes both switch-config strings in full.
            return "Config(actionChangeRootDir=" + this.actionChangeRootDir + ", processUniqueId=" + this.processUniqueId + ", gson=" + this.gson + ", switchConfig=" + this.switchConfig + ", localCheckListSwitchConfig=" + this.localCheckListSwitchConfig + ")";
        }
    }
}
