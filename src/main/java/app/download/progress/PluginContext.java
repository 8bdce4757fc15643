package app.download.progress;

import android.os.Bundle;

/**
 * Per-business hooks of a plugin page; every method defaults to DefaultPluginHooks.
 */
public interface PluginContext {

    default Bundle getExtras(int bizCode) {
        return DefaultPluginHooks.getExtras(this, bizCode);
    }

    default long getTimeoutMillis(int bizCode) {
        return DefaultPluginHooks.getTimeoutMillis(this, bizCode);
    }

    default boolean isEnabled(int bizCode) {
        return DefaultPluginHooks.isEnabled(this, bizCode);
    }
}
