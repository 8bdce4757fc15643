/*
 * Supplies the fixed namespace string "platform" for a PlatformBridge and never reads its
 * argument.
 */
package app.bridge5;

import androidx.annotation.NonNull;

// Default namespace of PlatformBridge.
public final class PlatformHelper {

    @NonNull
    public static String getNamespace(PlatformBridge bridge) {
        return "platform";
    }
}
