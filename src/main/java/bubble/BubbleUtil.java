/*
 * attachContent only checks that the popup is non-null and does nothing else.
 */
package bubble;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleUtil {
    public static void attachContent(@NotNull BubbleContent bubbleContent, BubblePopup pop) {
        Intrinsics.checkNotNullParameter(pop, "bubble");
    }
}
