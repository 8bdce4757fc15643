package com.kwai.library.widget.popup.common;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The callbacks of a Popup: its view, its show and dismiss animations, and what it tells of its
 * life (create, show, dismiss with a reason, cancel, destroy).
 */
public interface PopupInterface {

    /**
     * Hears a popup's life; each callback is optional. A dismiss or cancel reason is 0 when code
     * asks, 1 for the back key, 2 for a touch outside.
     */
    interface OnVisibilityListener {
        default void onCreate(@NonNull Popup popup) {
        }

        default void onShow(@NonNull Popup popup) {
        }

        default void onOpen(@NonNull Popup popup) {
        }

        default void onShowAnimation(@NonNull Popup popup, int reason) {
        }

        default void onDismissAnimation(@NonNull Popup popup, int reason) {
        }

        default void onDismiss(@NonNull Popup popup, int reason) {
        }

        default void onCancel(@NonNull Popup popup, int reason) {
        }

        default void onClose(@NonNull Popup popup) {
        }

        default void onDestroy(@NonNull Popup popup) {
        }

        default void onDiscard(@NonNull Popup popup) {
        }
    }

    interface PopupEventListener extends OnVisibilityListener {
    }

    interface PopupStateListener extends OnVisibilityListener {
    }

    interface PopupListener extends OnVisibilityListener {
    }

    /** Which other popups a popup keeps from showing at the same time. */
    enum Excluded {
        NOT_AGAINST,
        SAME_TYPE,
        ALL_TYPE
    }

    OnVisibilityListener DEFAULT_LISTENER = new OnVisibilityListener() {
    };

    OnVisibilityListener EMPTY_LISTENER = new OnVisibilityListener() {
    };

    interface OnDismissListener {
        void onDismiss(@NonNull Popup popup, int reason);
    }

    interface OnCancelListener {
        void onCancel(@NonNull Popup popup, int reason);
    }

    /** Makes the popup's view. */
    interface ViewCallback {
        @NonNull
        View onCreateView(@NonNull Popup popup, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState);

        default void onDestroyView(@NonNull Popup popup) {
        }
    }

    /** A ViewCallback set through the builder's deprecated setCallback. */
    interface Callback extends ViewCallback {
    }

    interface OnViewStateCallback extends ViewCallback {
    }

    interface ContentViewCallback extends ViewCallback {
    }

    /** The popup's view inflated from a layout. */
    class LayoutCallback implements ViewCallback {
        private final int layoutRes;

        public LayoutCallback(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @NonNull
        @Override
        public View onCreateView(@NonNull Popup popup, @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(layoutRes, parent, false);
        }
    }

    class InflateCallback extends LayoutCallback {
        public InflateCallback(int layoutRes) {
            super(layoutRes);
        }
    }

    /** Runs an animation on the view and tells listener of its start and end. */
    interface AnimationCallback {
        void startAnimation(@NonNull View view, @NonNull Animator.AnimatorListener listener);
    }

    interface AnimatorCallback extends AnimationCallback {
        void onStartAnimator(@NonNull View view, @NonNull Animator.AnimatorListener listener);

        @Override
        default void startAnimation(@NonNull View view, @NonNull Animator.AnimatorListener listener) {
            onStartAnimator(view, listener);
        }
    }

    interface AnimatorFactory {
        @Nullable
        Animator createAnimator(@NonNull View view);
    }
}
