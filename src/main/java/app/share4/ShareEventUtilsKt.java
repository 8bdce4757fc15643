/*
 * Static helpers that take a ShareCallback as their first argument, in Kotlin extension style.
 * None of the four reads that argument, and only the start and end variants check anything,
 * throwing when event is null.
 */
package app.share4;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareEventUtilsKt {
    public static void notifyShareStart(@NotNull ShareCallback $this$notifyShareStart, ShareEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public static void notifyShareEnd(@NotNull ShareCallback $this$notifyShareEnd, ShareEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public static void notifyShareResult(@Nullable ShareCallback $this$notifyShareResult, Object obj, int i) {
    }

    public static void notifyShareError(@Nullable ShareCallback $this$notifyShareError, Object obj) {
    }
}
