/*
 * The popup is built lazily. show builds it on first use, binds the params' listener or a no-op
 * one, and returns true; release dismisses it and drops it, so a later show builds a fresh one.
 * The activity is read through the params' weak reference on every call, so once it is collected
 * getActivity returns null and show returns false.
 */
package kkbubble;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import bubble.BubbleListener;
import bubble.BubblePopup;
import bubble2.BubbleBuilder;
import bubble2.BubbleParams;

/**
 * A bubble shown as a BubblePopup on the params' activity, its listener told of its life. The
 * other kinds (MkBubble, QkBubble, SkBubble) show the same way.
 */
public class KkBubble implements BubbleBuilder {
    @NotNull
    public final BubbleParams params;
    @Nullable
    public BubblePopup popup;

    public KkBubble(@NotNull BubbleParams params) {
        this.params = params;
    }

    @NotNull
    @Override
    public BubbleParams getParams() {
        return params;
    }

    @NotNull
    @Override
    public BubbleBuilder build() {
        // Each call creates a new popup and replaces the field, and returning this lets calls
        // chain.
        popup = new BubblePopup(this).build();
        return this;
    }

    @Override
    public void setPriority(@Nullable Integer priority) {
        params.priority = priority;
    }

    @Nullable
    @Override
    public View getView() {
        // Null before build and after release.
        return popup != null ? popup.getContentView() : null;
    }

    @Nullable
    @Override
    public Activity getActivity() {
        WeakReference<Activity> ref = params.getActivityRef();
        return ref != null ? ref.get() : null;
    }

    @Override
    public void release() {
        if (popup != null) {
            popup.dismissWithCode(null);
            // Dropping the reference after dismissing makes show rebuild the popup rather than
            // reuse the dismissed one.
            popup = null;
        }
    }

    /** False when the activity is gone, so nothing can be shown. */
    @Override
    public boolean show() {
        if (getActivity() == null) {
            return false;
        }
        if (popup == null) {
            build();
        }
        BubbleListener listener = params.getListener();
        // The no-op listener keeps a listener bound even when the params supply none.
        popup.bindListener(listener != null ? listener : new BubbleListener() {
            @Override
            public void onAppear(@NotNull BubbleBuilder pop) {
            }

            @Override
            public void onCancel(@Nullable BubbleBuilder bubbleBuilder) {
            }

            @Override
            public void onDismiss(@NotNull BubbleBuilder bubbleBuilder, int i) {
            }

            @Override
            public void onShow(@NotNull BubbleBuilder pop) {
            }
        });
        return true;
    }
}
