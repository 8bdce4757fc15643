/*
 * Keeps, per source type, one SwitchConfigStorage for each ConfigPriority in a concurrent map. It
 * also keeps the current user id, which it saves in its own Preferences file under key_user_id.
 * getSwitch searches a source's storages from HIGH to LOW and returns the first hit.
 * getSourceSwitches returns one tier's raw JSON strings by switch key, and getStorage hands out a
 * single storage. setUserId pushes a new id into every cached storage so their user-key reads
 * follow it.
 */
package switchconfig.internal;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.SwitchConfig;
import app.switchconfig.AppContextHolder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.switchconfig.PackageNameHelper;
import app.switchconfig.Preferences;
import app.switchconfig.PreferencesProvider;
import app.switchconfig.SwitchConcurrentHashMap;

@SourceDebugExtension("SMAP\nSwitchConfigStorageManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchConfigStorageManager.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigStorageManager\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,240:1\n1279#2,2:241\n1293#2,4:243\n1863#2,2:248\n1#3:247\n13409#4,2:250\n*S KotlinDebug\n*F\n+ 1 SwitchConfigStorageManager.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigStorageManager\n*L\n44#1:241,2\n44#1:243,4\n81#1:248,2\n120#1:250,2\n*E\n")
public final class SwitchConfigStorageManager {
    private static final String SP_USER_ID_KEY = "key_user_id";

    /**
     * Outer key is the source type; inner map goes from priority to the storage for that tier.
     */
    @NotNull
    public final SwitchConcurrentHashMap<String, Map<ConfigPriority, SwitchConfigStorage>> cache;

    @NotNull
    public final Preferences preferences;

    @NotNull
    public final PreferencesProvider storageProvider;

    /**
     * Starts at "0" and changes only through setUserId; getUserId does not read it.
     */
    @NotNull
    public String userId;

    /**
     * This order is the search order of getSwitch.
     */
    @NotNull
    public final ConfigPriority[] priorities = {ConfigPriority.HIGH, ConfigPriority.MIDDLE, ConfigPriority.LOW};

    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public SwitchConfigStorageManager(@NotNull PreferencesProvider preferencesProvider) {
        Intrinsics.checkNotNullParameter(preferencesProvider, "mStorageProvider");
        this.storageProvider = preferencesProvider;
        this.cache = new SwitchConcurrentHashMap<>(null, 1, null);
        // The file name is the package name followed by "_switches"; it holds the saved user id.
        this.preferences = preferencesProvider.getPreferences(Intrinsics.stringPlus(PackageNameHelper.getPackageName(), "_switches"), 0);
        this.userId = "0";
    }

    @NotNull
    public final String getUserId() {
        Object apply = PatchProxy.apply(this, SwitchConfigStorageManager.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Reads the saved id, falling back to "0" when none was stored.
        String string = this.preferences.getString(SP_USER_ID_KEY, null);
        return string == null ? "0" : string;
    }

    public final void persistUserId(@NotNull String userId) {
        if (PatchProxy.applyVoidOneRefs(userId, this, SwitchConfigStorageManager.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(userId, "userId");
        // An empty id is ignored and the saved one is left in place; null editors along the chain
        // also skip the write.
        if (userId.length() > 0) {
            Preferences.Editor edit = this.preferences.edit();
            if (edit != null) {
                Preferences.Editor putString = edit.putString(SP_USER_ID_KEY, userId);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    @Nullable
    public final SwitchConfigStorage getStorage(@NotNull String sourceType, @NotNull ConfigPriority configPriority) {
        SwitchConfigStorage switchConfigStorage;
        Object applyTwoRefs = PatchProxy.applyTwoRefs(sourceType, configPriority, this, SwitchConfigStorageManager.class, "11");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (SwitchConfigStorage) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(configPriority, "configPriority");
        Map<ConfigPriority, SwitchConfigStorage> map = this.cache.get(sourceType);
        // Debuggable builds throw IllegalArgumentException naming the missing source type or
        // priority; other builds return null, so callers must handle null.
        if (map == null || map.isEmpty()) {
            if (AppContextHolder.instance.isDebuggable()) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("不存在对应的sourceType： ", sourceType));
            }
            return null;
        }
        SwitchConfigStorage storedConfig = map.get(configPriority);
        if (storedConfig == null) {
            if (AppContextHolder.instance.isDebuggable()) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("不存在对应的configPriority： ", configPriority));
            }
            switchConfigStorage = null;
        } else {
            switchConfigStorage = storedConfig;
        }
        return switchConfigStorage;
    }

    public final void setUserId(@NotNull String userID) {
        if (PatchProxy.applyVoidOneRefs(userID, this, SwitchConfigStorageManager.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(userID, "userID");
        // An unchanged id returns early and leaves every storage untouched.
        if (Intrinsics.areEqual(this.userId, userID)) {
            return;
        }
        this.userId = userID;
        for (Map.Entry<String, Map<ConfigPriority, SwitchConfigStorage>> entry : this.cache.getMap().entrySet()) {
            for (Map.Entry<ConfigPriority, SwitchConfigStorage> priorityEntry : entry.getValue().entrySet()) {
                SwitchConfigStorage storage = priorityEntry.getValue();
                // A null storage in the cache throws NullPointerException here.
                Objects.requireNonNull(storage);
                // Applies the same patch guard SwitchConfigStorage uses for its id "2" and, unless
                // the patch handles it, writes the new id into the storage.
                if (PatchProxy.applyVoidOneRefs(userID, storage, SwitchConfigStorage.class, "2")) {
                    continue;
                }
                Intrinsics.checkNotNullParameter(userID, "userID");
                if (!Intrinsics.areEqual(storage.userId, userID)) {
                    storage.userId = userID;
                }
            }
        }
    }

    @NotNull
    public final Map<String, String> getSourceSwitches(@Nullable String sourceType, @Nullable ConfigPriority configPriority) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(sourceType, configPriority, this, SwitchConfigStorageManager.class, "10");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (Map) applyTwoRefs;
        }
        // Null source type, unknown source or no storage for the priority all give an empty,
        // modifiable HashMap.
        if (sourceType == null) {
            return new HashMap<>();
        }
        Map<ConfigPriority, SwitchConfigStorage> map = this.cache.get(sourceType);
        if (map == null || map.isEmpty()) {
            return new HashMap<>();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        SwitchConfigStorage switchConfigStorage = map.get(configPriority);
        if (switchConfigStorage != null) {
            // Unless the patch supplies the map, this builds a map from switch key to raw JSON
            // string for the storage's device and current-user keys. Values are not parsed, so
            // strings that parseSwitch would reject still appear.
            Object apply = PatchProxy.apply(switchConfigStorage, SwitchConfigStorage.class, "7");
            Map<String, String> rawSwitches;
            if (apply != PatchProxyResult.class) {
                rawSwitches = (Map<String, String>) apply;
            } else {
                Set<String> userKeys = switchConfigStorage.getUserKeys();
                String userPrefix = switchConfigStorage.buildUserPrefix(switchConfigStorage.userId);
                if (userKeys == null || userKeys.isEmpty()) {
                    rawSwitches = MapsKt.emptyMap();
                } else {
                    rawSwitches = new LinkedHashMap<>();
                    for (String key : userKeys) {
                        String value = switchConfigStorage.preferences.getString(key, null);
                        // Missing or empty values are skipped before the key is stripped.
                        if (value == null || value.length() == 0) {
                            continue;
                        }
                        String switchKey = switchConfigStorage.stripUserPrefix(key, userPrefix);
                        // An empty result from stripUserPrefix means no switch key remains after
                        // the prefix, so the entry is skipped.
                        if (switchKey.length() == 0) {
                            continue;
                        }
                        // If both "device_k" and "user_42_k" exist, the one met later in userKeys
                        // order overwrites the other under "k".
                        rawSwitches.put(switchKey, value);
                    }
                }
            }
            // Copying into a fresh HashMap gives the caller a modifiable map even when rawSwitches
            // is the read-only empty map.
            hashMap.putAll(rawSwitches);
        }
        return hashMap;
    }

    @Nullable
    public final SwitchConfig getSwitch(@NotNull String sourceType, @NotNull String switchKey) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(sourceType, switchKey, this, SwitchConfigStorageManager.class, "6");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        Map<ConfigPriority, SwitchConfigStorage> map = this.cache.get(sourceType);
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Example: if the HIGH storage is absent or has no entry for the key and MIDDLE has one,
        // MIDDLE's config is returned and LOW is never read; null comes back only when all three
        // miss.
        ConfigPriority[] configPriorityArr = this.priorities;
        int length = configPriorityArr.length;
        int index = 0;
        while (index < length) {
            ConfigPriority configPriority = configPriorityArr[index];
            index++;
            SwitchConfigStorage switchConfigStorage = map.get(configPriority);
            // Within each tier, SwitchConfigStorage.getSwitch prefers the device entry over the
            // user entry.
            SwitchConfig switchConfig = switchConfigStorage == null ? null : switchConfigStorage.getSwitch(switchKey);
            if (switchConfig != null) {
                return switchConfig;
            }
        }
        return null;
    }
}
