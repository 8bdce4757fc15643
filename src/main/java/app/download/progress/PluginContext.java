package app.download.progress;

import android.content.Intent;
import android.os.Bundle;

/**
 * Per-business hooks of a plugin page; every method defaults to DefaultPluginHooks.
 */
public interface PluginContext {
    default boolean shouldIntercept(int bizCode) {
        return DefaultPluginHooks.shouldIntercept(this, bizCode);
    }

    default String getRedirectUrl(int bizCode) {
        return DefaultPluginHooks.getRedirectUrl(this, bizCode);
    }

    default Bundle getExtras(int bizCode) {
        return DefaultPluginHooks.getExtras(this, bizCode);
    }

    default long getTimeoutMillis(int bizCode) {
        return DefaultPluginHooks.getTimeoutMillis(this, bizCode);
    }

    default String getSourceTag(int bizCode) {
        return DefaultPluginHooks.getSourceTag(this, bizCode);
    }

    default boolean isEnabled(int bizCode) {
        return DefaultPluginHooks.isEnabled(this, bizCode);
    }

    default void onActivityResultHook(int bizCode, int resultCode, Intent data) {
        DefaultPluginHooks.onActivityResultHook(this, bizCode, resultCode, data);
    }
}
