package app.bridge5;

import androidx.annotation.NonNull;

// Default namespace and toast shortcut of UiBridge.
public final class UiHelper {

    @NonNull
    public static String getNamespace(UiBridge bridge) {
        return "ui";
    }

    /**
     * Fills in the remaining arguments with isAddToWindow false, duration 0 and isOfficialToast
     * false.
     */
    public static void showSimpleToast(UiBridge bridge, String type, String text) {
        bridge.showToast(type, text, false, 0, false);
    }
}
