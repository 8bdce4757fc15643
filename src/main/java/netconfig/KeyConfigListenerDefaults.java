package netconfig;

import android.util.Log;

import com.kwai.framework.network.keyconfig.KeyConfigManager;

/** The default error handling of a key-config listener: the failure is logged. */
public final class KeyConfigListenerDefaults {
    private KeyConfigListenerDefaults() {
    }

    public static void onError(KeyConfigManager.Listener listener, Throwable throwable) {
        Log.w("KeyConfig", "key config failed for " + listener, throwable);
    }
}
