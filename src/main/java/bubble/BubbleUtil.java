package bubble;

import org.jetbrains.annotations.NotNull;

import internal.Intrinsics;

public final class BubbleUtil {
    public static void attachContent(@NotNull BubbleContent bubbleContent, BubblePopup pop) {
        Intrinsics.p(pop, "bubble");
    }
}
