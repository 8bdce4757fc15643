/*
 * Singleton facade that reads experiment configuration values from the ConfigStore held by
 * ConfigCenter, and falls back to a caller-supplied default when the store yields null. Each
 * method first offers its arguments to PatchProxy, and any result other than the
 * PatchProxyResult.class sentinel is returned in place of the normal lookup. The primitive getters
 * pass a null namespace to getValueInNamespace, which sends them to getValue and the store's
 * getObject; a non-empty namespace selects getObjectWithType instead. addListener wires a
 * JsonParseCallback into the store so later JSON updates reach a typed ConfigListener.
 */
package app.config.exp;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import nd1.ConfigCenter;

import app.dependencies.ConfigStore;

public final class ExpConfig {
    public static final ExpConfig INSTANCE = new ExpConfig();

    /**
     * Plain key lookup with no namespace, with type passed through to the store's getObject; a
     * null from the store becomes defaultValue, so a null default can still come back as null.
     */
    public final <T> T getValue(@NotNull String key, @NotNull Type type, T defaultValue) {
        Object result = PatchProxy.applyThreeRefs(key, type, defaultValue, this, ExpConfig.class, "9");
        // PatchProxyResult.class is the no-patch sentinel; any other object, including null, is
        // returned as the answer.
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        Object value = ConfigCenter.Companion.getInstance().getConfigStore().getObject(key, type, defaultValue);
        return value != null ? (T) value : defaultValue;
    }

    @Nullable
    public final JsonElement getJsonElement(@Nullable String namespace, @NotNull String key, @Nullable JsonElement jsonElement) {
        Object result = PatchProxy.applyThreeRefs(namespace, key, jsonElement, this, ExpConfig.class, "1");
        if (result != PatchProxyResult.class) {
            return (JsonElement) result;
        }
        // A null or empty namespace reads the key through getJson, and any other namespace reads
        // it through getObjectWithType as a JsonElement; both branches fall back to the passed
        // element on null.
        if (namespace == null || namespace.length() == 0) {
            JsonElement element = ConfigCenter.Companion.getInstance().getConfigStore().getJson(key, jsonElement);
            return element != null ? element : jsonElement;
        }
        JsonElement element = ConfigCenter.Companion.getInstance().getConfigStore().getObjectWithType(namespace, key, JsonElement.class, jsonElement);
        return element != null ? element : jsonElement;
    }

    public final <T> T getValueInNamespace(@Nullable String namespace, @NotNull String key, @NotNull Type type, T defaultValue) {
        Object result = PatchProxy.applyFourRefs(namespace, key, type, defaultValue, this, ExpConfig.class, "8");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }
        // Same null-or-empty test as getJsonElement; this branch goes through getValue, which runs
        // its own patch hook before it touches the store.
        if (namespace == null || namespace.length() == 0) {
            return getValue(key, type, defaultValue);
        }
        Object value = ConfigCenter.Companion.getInstance().getConfigStore().getObjectWithType(namespace, key, type, defaultValue);
        return value != null ? (T) value : defaultValue;
    }

    public final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        Object result = PatchProxy.applyObjectBoolean(ExpConfig.class, "12", this, key, defaultValue);
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // Lookup without a namespace, patchable on its own
        Object namespacedResult = PatchProxy.applyObjectObjectBoolean(ExpConfig.class, "10", this, null, key, defaultValue);
        if (namespacedResult != PatchProxyResult.class) {
            return ((Boolean) namespacedResult).booleanValue();
        }
        // The default is boxed for the generic call and the result is unboxed. When no hook is
        // taken, the null namespace leads to getValue, so getBoolean("k", true) returns true when
        // the store gives back null.
        return getValueInNamespace(null, key, boolean.class, defaultValue).booleanValue();
    }

    public final int getInt(@NotNull String key, int defaultValue) {
        Object result = PatchProxy.applyObjectInt(ExpConfig.class, "17", this, key, defaultValue);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Lookup without a namespace, patchable on its own
        Object namespacedResult = PatchProxy.applyObjectObjectInt(ExpConfig.class, "16", this, null, key, defaultValue);
        if (namespacedResult != PatchProxyResult.class) {
            return ((Number) namespacedResult).intValue();
        }
        // The result is cast to Number rather than Integer, so any numeric box the store returns
        // is narrowed by intValue.
        return ((Number) getValueInNamespace(null, key, int.class, defaultValue)).intValue();
    }

    public final long getLong(@NotNull String key, long defaultValue) {
        Object result = PatchProxy.applyObjectLong(ExpConfig.class, "19", this, key, defaultValue);
        if (result != PatchProxyResult.class) {
            return ((Number) result).longValue();
        }
        // Lookup without a namespace, patchable on its own
        Object namespacedResult = PatchProxy.applyObjectObjectLong(ExpConfig.class, "18", this, null, key, defaultValue);
        if (namespacedResult != PatchProxyResult.class) {
            return ((Number) namespacedResult).longValue();
        }
        return ((Number) getValueInNamespace(null, key, long.class, defaultValue)).longValue();
    }

    public final double getDouble(@NotNull String key, double defaultValue) {
        // Unlike the other getters, both hooks here are guarded by isSupport and take the default
        // boxed as a Double, so they are skipped entirely when isSupport is false.
        if (PatchProxy.isSupport(ExpConfig.class)) {
            Object result = PatchProxy.applyTwoRefs(key, Double.valueOf(defaultValue), this, ExpConfig.class, "23");
            if (result != PatchProxyResult.class) {
                return ((Number) result).doubleValue();
            }
        }
        // Lookup without a namespace, patchable on its own
        if (PatchProxy.isSupport(ExpConfig.class)) {
            Object result = PatchProxy.applyThreeRefs(null, key, Double.valueOf(defaultValue), this, ExpConfig.class, "22");
            if (result != PatchProxyResult.class) {
                return ((Number) result).doubleValue();
            }
        }
        // Any numeric box is converted through doubleValue; for example, an Integer 3 from the
        // store becomes 3.0.
        return ((Number) getValueInNamespace(null, key, double.class, defaultValue)).doubleValue();
    }

    /**
     * Registers for updates on key; type and defaultValue are not read now but are held by the
     * callback and used each time the store calls it with a new JSON value.
     */
    public final <T> void addListener(@NotNull String key, @NotNull Type type, T defaultValue, @NotNull ConfigListener<T> configListener) {
        if (PatchProxy.applyVoidFourRefs(key, type, defaultValue, configListener, this, ExpConfig.class, "7")) {
            return;
        }
        ConfigStore configStore = ConfigCenter.Companion.getInstance().getConfigStore();
        // Creating the callback is patchable on its own
        Object result = PatchProxy.applyThreeRefs(type, defaultValue, configListener, this, ExpConfig.class, "6");
        // The key is passed as both of registerListener's first two arguments. The callback is the
        // hook's result when the hook gives one; otherwise it is a new JsonParseCallback that
        // converts each update into type and falls back to defaultValue.
        configStore.registerListener(key, key, result != PatchProxyResult.class ? (JsonParseCallback) result : new JsonParseCallback(type, configListener, defaultValue));
    }
}
