/*
 * Static helpers for reporting the end of an install to a KwSdk.InstallCallback.
 */
package app.webkit.install;

import com.kuaishou.webkit.extension.KwSdk;

public final class InstallCallbackHelper {
    @Deprecated
    public static void finishLegacy(KwSdk.InstallCallback callback, boolean success, boolean installedDeprecated) {
        // Intentionally does nothing.
    }

    public static void dispatchFinish(KwSdk.InstallCallback callback, boolean success, boolean installedDeprecated, String resultMessage) {
        // Only the two boolean flags reach onFinish, and a null callback throws
        // NullPointerException here.
        callback.onFinish(success, installedDeprecated);
    }
}
