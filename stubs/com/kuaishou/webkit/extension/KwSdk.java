// Stands in for the bundled web core SDK (com.kuaishou.webkit.extension.KwSdk): no core is
// installed on this host, so none is loaded and it has no version.
package com.kuaishou.webkit.extension;

public class KwSdk {
    public interface InstallCallback {
        void onFinish(boolean success, boolean installedDeprecated);
    }

    public static boolean isCoreLoaded() {
        return false;
    }

    public static String getCoreVersionName() {
        return null;
    }
}
