/*
 * Returns the constant namespace "tool" for a ToolBridge, without reading the bridge.
 */
package app.bridge5;

import androidx.annotation.NonNull;

// Default namespace of ToolBridge.
public final class ToolHelper {

    @NonNull
    public static String getNamespace(ToolBridge bridge) {
        return "tool";
    }
}
