package app.view;

import org.jetbrains.annotations.NotNull;

import qo3.c_2;

import so3.l0_2;

import tkview.TkViewCallback;

public final class ViewHelperKt {
    
    /**
     * Empty body, so calling this has no effect.
     */
    @c_2
    public static void notifyIndexChanged(ViewListener $this$notifyIndexChanged, int index) {
    }
    
    /**
     * Only passes view to l0_2.p; it never calls onViewAttached.
     */
    @c_2
    public static void attachView(@NotNull ViewListener $this$attachView, TkViewCallback view) {
        l0_2.p(view, "view");
    }
}
