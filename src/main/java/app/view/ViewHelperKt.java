/*
 * Static helpers that take a ViewListener as their first argument; notifyIndexChanged has an empty
 * body.
 */
package app.view;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmDefault;

import kotlin.jvm.internal.Intrinsics;

import tkview.TkViewCallback;

public final class ViewHelperKt {
    
    @JvmDefault
    public static void notifyIndexChanged(ViewListener $this$notifyIndexChanged, int index) {
    }
    
    /**
     * Only passes view to Intrinsics.checkNotNullParameter; it never calls onViewAttached.
     */
    @JvmDefault
    public static void attachView(@NotNull ViewListener $this$attachView, TkViewCallback view) {
        // Throws when view is null, using "view" as the parameter name in the message.
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
