/*
 * Static helpers named after BubbleListener callbacks. notifyAppear, notifyDismiss and notifyShow
 * only check that pop is non-null, notifyCancel has an empty body, and none of them calls the
 * listener.
 */
package bubble;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bubble2.BubbleBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class BubbleEvents {
    public static void notifyAppear(@NotNull BubbleListener bubbleListener, BubbleBuilder pop) {
        Intrinsics.checkNotNullParameter(pop, "pop");
    }

    public static void notifyCancel(@Nullable BubbleListener bubbleListener, BubbleBuilder pop) {
    }

    public static void notifyDismiss(@NotNull BubbleListener bubbleListener, BubbleBuilder pop, int i) {
        Intrinsics.checkNotNullParameter(pop, "pop");
    }

    public static void notifyShow(@NotNull BubbleListener bubbleListener, BubbleBuilder pop) {
        Intrinsics.checkNotNullParameter(pop, "pop");
    }
}
