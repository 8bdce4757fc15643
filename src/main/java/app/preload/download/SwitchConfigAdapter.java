/*
 * Reads and watches switch config values for the kop download code through SwitchConfigManager.
 * Both getters walk from the manager to the switch value to its value. They return the caller's
 * default when any step is null or throws, and log the failure under "kop-switch". putCached
 * registers a SwitchChangeBridge that passes each changed value's JSON to a ResultCallback.
 * PatchProxy hooks can replace each method.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.lang.reflect.Type;

import com.google.gson.JsonElement;

import kop.KopLog;
import kop.download.ObjectCache;
import kop.download.ResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import switchlistener.SwitchListenerBase;
import switchlistener.SwitchListeners;
import switchlistener.SwitchValue;

public final class SwitchConfigAdapter implements ObjectCache {

    @Override
    @Nullable
    public <T> T getCached(
            @NotNull String key, @NotNull Type typeOfT, @Nullable T defaultValue) {
        Object result = PatchProxy.applyThreeRefs(key, typeOfT, defaultValue, this, SwitchConfigAdapter.class, "1");
        if (result != PatchProxyResult.class) {
            return (T) result;
        }

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        // Anything thrown while reading the switch is caught and logged, so a bad config value
        // gives the default instead of an exception.
        try {
            SwitchConfigManager manager = SwitchConfigManager.getInstance();
            if (manager != null) {
                SwitchValue switchValue = manager.getSwitchValue(key);
                if (switchValue != null) {
                    // The default is passed in as well; if getValue still returns null, the code
                    // below falls back to defaultValue.
                    Object value = switchValue.getValue(typeOfT, defaultValue);
                    if (value != null) {
                        return (T) value;
                    }
                }
            }

            // Example: for a key with no switch, getSwitchValue returns null and the caller's
            // default comes back.
            return defaultValue;
        } catch (Throwable e) {
            KopLog.INSTANCE.warn("kop-switch", "key = " + key, e);
        }
        return defaultValue;
    }

    @Override
    @Nullable
    public JsonElement getEntry(@NotNull String key, @Nullable JsonElement defaultValue) {
        Object result = PatchProxy.applyTwoRefs(key, defaultValue, this, SwitchConfigAdapter.class, "2");
        if (result != PatchProxyResult.class) {
            return (JsonElement) result;
        }

        Intrinsics.checkNotNullParameter(key, "key");
        try {
            SwitchConfigManager manager = SwitchConfigManager.getInstance();
            if (manager != null) {
                SwitchValue switchValue = manager.getSwitchValue(key);
                if (switchValue != null) {
                    // The untyped getValue returns the raw JsonElement, so no conversion to a
                    // target type happens here.
                    JsonElement value = switchValue.getValue();
                    if (value != null) {
                        return value;
                    }
                }
            }

            return defaultValue;
        } catch (Throwable e) {
            KopLog.INSTANCE.warn("kop-switch", "key = " + key, e);
        }
        return defaultValue;
    }

    @Override
    public void putCached(@NotNull String key, @NotNull ResultCallback expConfigChangeListener) {
        if (PatchProxy.applyVoidTwoRefs(key, expConfigChangeListener, this, SwitchConfigAdapter.class, "3")) return;

        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(expConfigChangeListener, "expConfigChangeListener");
        // Each call wraps the callback in a new bridge; the bridge holds no state besides the
        // callback.
        SwitchConfigManager.getInstance().addListener(key, new SwitchChangeBridge(expConfigChangeListener));
    }

    /**
     * Adapts a ResultCallback to SwitchListenerBase so that switch changes reach kop code as a
     * JsonElement result.
     */
    public static final class SwitchChangeBridge implements SwitchListenerBase {

        public final ResultCallback callback;

        @Override
        public final void onValueChanged(String key, SwitchValue value) {
            if (PatchProxy.applyVoidTwoRefs(key, value, this, SwitchChangeBridge.class, "1")) return;
            // A null SwitchValue is passed on as a null result instead of being dereferenced.
            callback.onResult(value != null ? value.getValue() : null);
        }

        public SwitchChangeBridge(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onKeyChanged(String key) {
            // Key-change events go to the shared handler in SwitchListeners with this bridge as
            // listener; only onValueChanged reaches the callback.
            SwitchListeners.onKeyChanged(this, key);
        }
    }
}
