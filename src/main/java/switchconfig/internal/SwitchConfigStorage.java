/*
 * Reads switch configs for one priority tier from a Preferences store. Its keys are either
 * "device_" plus a switch key or "user_<userId>_" plus a switch key, and each value is a JSON
 * string. parseSwitch turns a value into a SwitchConfig stamped with this storage's priority, or
 * null on empty or bad input. getSwitch asks the device key first and falls back to the user key.
 * getSwitchMap loads every device entry and then every current-user entry, so a user entry
 * replaces a device entry with the same switch key. userId can be changed after construction, and
 * every user-key method reads it at call time.
 */
package switchconfig.internal;

import com.kwai.kmp.switchconfig.ConfigPriority;
import com.kwai.kmp.switchconfig.SwitchConfig;
import app.switchconfig.AppContextHolder;
import com.kwai.kmp.switchconfig.SwitchConfigSerializers;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.switchconfig.Preferences;
import switchconfig.platform.SwitchLogger;

@SourceDebugExtension("SMAP\nSwitchConfigStorage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchConfigStorage.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigStorage\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,309:1\n1863#2,2:310\n*S KotlinDebug\n*F\n+ 1 SwitchConfigStorage.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigStorage\n*L\n304#1:310,2\n*E\n")
public final class SwitchConfigStorage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final Preferences preferences;

    /**
     * Passed to setDescriptor on each SwitchConfig that parseSwitch returns.
     */
    @NotNull
    public final ConfigPriority priority;

    /**
     * Not final: SwitchConfigStorageManager.setUserId overwrites it, which moves every later
     * user-key read to the new user's prefix.
     */
    @NotNull
    public String userId;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public SwitchConfigStorage(@NotNull Preferences preferences, @NotNull ConfigPriority configPriority, @NotNull String userId) {
        Intrinsics.checkNotNullParameter(preferences, "mPreferences");
        Intrinsics.checkNotNullParameter(configPriority, "configPriority");
        Intrinsics.checkNotNullParameter(userId, "mUserID");
        this.preferences = preferences;
        this.priority = configPriority;
        this.userId = userId;
    }

    public final String buildUserPrefix(String userId) {
        Object applyOneRefs = PatchProxy.applyOneRefs(userId, this, SwitchConfigStorage.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // The trailing underscore keeps users apart: for userId "4" the prefix is "user_4_", which
        // does not match "user_42_k" because the character after "user_4" there is '2'.
        return "user_" + userId + '_';
    }

    public final boolean containsKeyIn(String key, Set<String> keys) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(key, keys, this, SwitchConfigStorage.class, "10");
        if (applyTwoRefs != PatchProxyResult.class) {
            return ((Boolean) applyTwoRefs).booleanValue();
        }
        // Null or empty key and null or empty set all answer false without calling contains.
        if (key == null || ((key.length() == 0) || keys == null || keys.isEmpty())) {
            return false;
        }
        return keys.contains(key);
    }

    @Nullable
    public final String[] getAllKeys() {
        Object apply = PatchProxy.apply(this, SwitchConfigStorage.class, "13");
        if (apply != PatchProxyResult.class) {
            return (String[]) apply;
        }
        // May be null; getUserKeys treats null and an empty array alike.
        return this.preferences.getAll();
    }

    // keys stored for the device or for the current user
    public final Set<String> getUserKeys() {
        Object apply = PatchProxy.apply(this, SwitchConfigStorage.class, "14");
        if (apply != PatchProxyResult.class) {
            return (Set) apply;
        }
        String[] allKeys = getAllKeys();
        // Returns null, not an empty set, when there are no keys; callers test for both.
        if (allKeys == null || allKeys.length == 0) {
            return null;
        }
        // Computed once per call from the current userId, so keys of any other user are dropped.
        String buildUserPrefix = buildUserPrefix(this.userId);
        // LinkedHashSet keeps the preferences' key order, which sets the iteration order of
        // getSwitchMap and getSourceSwitches.
        Set<String> linkedHashSet = new LinkedHashSet<>();
        Iterator<String> iterator = ArrayIteratorKt.iterator(allKeys);
        while (iterator.hasNext()) {
            String next = iterator.next();
            // The false argument makes both prefix tests case-sensitive.
            if (StringsKt.startsWith(next, "device_", false) || StringsKt.startsWith(next, buildUserPrefix, false)) {
                linkedHashSet.add(next);
            }
        }
        return linkedHashSet;
    }

    public final SwitchConfig parseSwitch(String json) {
        Object applyOneRefs = PatchProxy.applyOneRefs(json, this, SwitchConfigStorage.class, "18");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        if (!(json == null || json.length() == 0)) {
            try {
                // Any exception while decoding, such as malformed JSON, is caught below: it is
                // logged only in debuggable builds, and the key is then treated as absent.
                SwitchConfig switchConfig = Json.Default.decodeFromString(SwitchConfigSerializers.getSerializer(SwitchConfig.Companion), json);
                switchConfig.setDescriptor(this.priority);
                return switchConfig;
            } catch (Exception e) {
                if (AppContextHolder.instance.isDebuggable()) {
                    SwitchLogger.instance.logInfo("ISwitchStreamLog", Intrinsics.stringPlus("SwitchConfigJson fromJson:", e.getMessage()));
                }
            }
        }
        return null;
    }

    public final String stripUserPrefix(String key, String userPrefix) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(key, userPrefix, this, SwitchConfigStorage.class, "8");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (String) applyTwoRefs;
        }
        // Device prefix is tested first. Example with userPrefix "user_42_": "device_k" gives "k",
        // "user_42_k" gives "k", and any other key gives "", which callers treat as no switch.
        if (StringsKt.startsWith(key, "device_", false)) {
            return new Regex("device_").replaceFirst(key, "");
        }
        return StringsKt.startsWith(key, userPrefix, false) ? new Regex(userPrefix).replaceFirst(key, "") : "";
    }

    public final String toDeviceKey(String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigStorage.class, "16");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        return Intrinsics.stringPlus("device_", switchKey);
    }

    public final String toUserKey(String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigStorage.class, "17");
        // With userId "42" and key "k" this yields "user_42_k"; the patch guard and the body share
        // one expression.
        return applyOneRefs != PatchProxyResult.class ? (String) applyOneRefs : Intrinsics.stringPlus(buildUserPrefix(this.userId), switchKey);
    }

    @Nullable
    public final SwitchConfig getDeviceSwitch(@NotNull String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigStorage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        // Default null means a missing key reaches parseSwitch as null and comes back as null.
        return parseSwitch(this.preferences.getString(toDeviceKey(switchKey), null));
    }

    @NotNull
    public final Map<String, SwitchConfig> getSwitchMap() {
        Object apply = PatchProxy.apply(this, SwitchConfigStorage.class, "6");
        if (apply != PatchProxyResult.class) {
            return (Map) apply;
        }
        Set<String> userKeys = getUserKeys();
        if (userKeys == null || userKeys.isEmpty()) {
            // Kotlin's empty map is read-only, so callers must not add to it.
            return MapsKt.emptyMap();
        }
        LinkedHashMap<String, SwitchConfig> linkedHashMap = new LinkedHashMap<>();
        // Device entries are loaded first and user entries second. put on an existing key replaces
        // the value, so if both "device_k" and "user_42_k" parse, the map holds the user config
        // under "k". This is the reverse of getSwitch, which prefers the device entry.
        Iterator<String> deviceKeys = userKeys.iterator();
        while (deviceKeys.hasNext()) {
            String next = deviceKeys.next();
            if (StringsKt.startsWith(next, "device_", false)) {
                SwitchConfig parseSwitch = parseSwitch(this.preferences.getString(next, null));
                // Values that are empty or fail to parse are left out instead of failing the whole
                // map.
                if (parseSwitch != null) {
                    linkedHashMap.put(new Regex("device_").replaceFirst(next, ""), parseSwitch);
                }
            }
        }
        String buildUserPrefix = buildUserPrefix(this.userId);
        Iterator<String> userPrefixedKeys = userKeys.iterator();
        while (userPrefixedKeys.hasNext()) {
            String next = userPrefixedKeys.next();
            if (StringsKt.startsWith(next, buildUserPrefix, false)) {
                SwitchConfig parseSwitch = parseSwitch(this.preferences.getString(next, null));
                if (parseSwitch != null) {
                    linkedHashMap.put(new Regex(buildUserPrefix).replaceFirst(next, ""), parseSwitch);
                }
            }
        }
        return linkedHashMap;
    }

    @Nullable
    public final SwitchConfig getSwitch(@NotNull String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigStorage.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        SwitchConfig deviceSwitch = getDeviceSwitch(switchKey);
        // Device entry wins; the user entry is read only when the device entry is missing or
        // unparseable.
        return deviceSwitch == null ? getUserSwitch(switchKey) : deviceSwitch;
    }

    @Nullable
    public final SwitchConfig getUserSwitch(@NotNull String switchKey) {
        Object applyOneRefs = PatchProxy.applyOneRefs(switchKey, this, SwitchConfigStorage.class, "4");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        return parseSwitch(this.preferences.getString(toUserKey(switchKey), null));
    }
}
