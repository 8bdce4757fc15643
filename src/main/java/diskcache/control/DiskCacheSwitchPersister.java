/*
 * Copies seven switch config values into the cache black-list SharedPreferences, each stored under
 * the same key it is read by. For each key the current SwitchValue's JSON is stored as text, or an
 * empty string when the switch or its value is absent. A removed config therefore overwrites the
 * previously stored one instead of leaving it behind. Every key is written through its own editor
 * passed to EditorCommitter.apply.
 */
package diskcache.control;

import app.diskcache.CacheBlackListSource;
import app.diskcache.DiskCacheManager;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import com.google.gson.JsonElement;

import java.util.Objects;

import prefs.EditorCommitter;

import switchlistener.SwitchValue;

public final class DiskCacheSwitchPersister {
    public static final DiskCacheSwitchPersister INSTANCE = new DiskCacheSwitchPersister();

    /**
     * Each lookup reads the switch manager at call time, so calling this again refreshes all seven
     * stored values.
     */
    public final void applySwitchConfigs() {
        JsonElement mValue;
        DDCCacheManager cacheManager = DDCCacheManager.instance;

        // Throws NullPointerException before anything is written if DiskCacheManager.INSTANCE is
        // null.
        Objects.requireNonNull(DiskCacheManager.INSTANCE);
        SwitchValue switchValue = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskCacheConfig");
        JsonElement config;
        // A null switch and a null value are handled alike: both store an empty string.
        if (switchValue != null) {
            config = switchValue.getValue();
        } else {
            config = null;
        }
        JsonElement appFirstManager;
        if (config != null) {
            // The stored text is JsonElement.toString(), the JSON form of the switch value, which
            // readers have to parse back.
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig", config.toString()));
        } else {
            // Writing an empty string instead of removing the key means later getString calls
            // return that empty string, not their default.
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheConfig", ""));
        }
        SwitchValue switchConfig2 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskCacheCleanWhiteList");
        if (switchConfig2 != null) {
            appFirstManager = switchConfig2.getValue();
        } else {
            appFirstManager = null;
        }
        if (appFirstManager != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheCleanWhiteList", appFirstManager.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheCleanWhiteList", ""));
        }
        // mValue is reused for the suppress, so-compress and path tracker keys, and config for the
        // clean config and hook white list keys; each is reassigned before use, so no value
        // carries over to the next key.
        SwitchValue switchConfig3 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskSuppressConfig");
        if (switchConfig3 != null) {
            mValue = switchConfig3.getValue();
        } else {
            mValue = null;
        }
        if (mValue != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskSuppressConfig", mValue.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskSuppressConfig", ""));
        }

        SwitchValue switchConfig4 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicSoCompressConfig");
        if (switchConfig4 != null) {
            mValue = switchConfig4.getValue();
        } else {
            mValue = null;
        }
        if (mValue != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicSoCompressConfig", mValue.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicSoCompressConfig", ""));
        }

        Objects.toString(mValue);
        SwitchValue switchConfig5 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskCacheCleanConfig");
        if (switchConfig5 != null) {
            config = switchConfig5.getValue();
        } else {
            config = null;
        }
        if (config != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheCleanConfig", config.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheCleanConfig", ""));
        }

        SwitchValue switchConfig6 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskCacheHookWhiteList");
        if (switchConfig6 != null) {
            config = switchConfig6.getValue();
        } else {
            config = null;
        }
        if (config != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheHookWhiteList", config.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskCacheHookWhiteList", ""));
        }

        SwitchValue switchConfig7 = SwitchConfigManager.get().getSwitchValue("AndroidDynamicDiskFilePathTrackerConfig");
        if (switchConfig7 != null) {
            mValue = switchConfig7.getValue();
        } else {
            mValue = null;
        }
        if (mValue != null) {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskFilePathTrackerConfig", mValue.toString()));
        } else {
            EditorCommitter.apply(CacheBlackListSource.INSTANCE.getPrefs().edit().putString("AndroidDynamicDiskFilePathTrackerConfig", ""));
        }
    }
}
