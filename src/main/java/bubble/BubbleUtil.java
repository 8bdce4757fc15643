package bubble;

import org.jetbrains.annotations.NotNull;

import so3.Intrinsics;

public final class BubbleUtil {
    public static void attachContent(@NotNull BubbleContent bubbleContent, BubblePopup pop) {
        Intrinsics.p(pop, "bubble");
    }
}
