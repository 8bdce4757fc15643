/*
 * Static defaults for a transform: item type -1 for any position, and a new empty list on each
 * call to defaultOperations.
 */
package share.panel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmDefault;

import org.jetbrains.annotations.NotNull;

public final class UiTransformDefaults {
    @JvmDefault
    public static int defaultItemType(UiTransform uiTransform, int position) {
        return -1;
    }

    @JvmDefault
    @NotNull
    public static List defaultOperations(UiTransform uiTransform, int columns) {
        return new ArrayList();
    }
}
