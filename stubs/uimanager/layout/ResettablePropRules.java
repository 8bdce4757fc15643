// Stand-in for React Native's list of view props (react-android is not served): the common view
// props that a view manager resets to their defaults when a reused view's new props leave them out.
package uimanager.layout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class ResettablePropRules {
    private static final Set<String> RESETTABLE = new HashSet<>(Arrays.asList(
            "opacity", "backgroundColor", "elevation", "transform", "zIndex", "rotation", "scaleX",
            "scaleY", "translateX", "translateY", "accessibilityLabel", "accessibilityState"));

    private ResettablePropRules() {
    }

    public static boolean isResettable(String key) {
        return RESETTABLE.contains(key);
    }
}
