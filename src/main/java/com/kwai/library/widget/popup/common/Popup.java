package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import popup.window.DelayedDismissRunnable;
import popup.window.PopupAttachListener;
import popup.window.PopupInsetsListener;
import popup.window.PopupKeyListener;
import popup.window.PopupTouchListener;
import popup.window.PopupWindowConfigurer;
import popup.window.ShowPopupRunnable;

/**
 * A popup over an activity: its view sits in a full-screen container on the activity's content
 * (or, with addToWindow, in a window of its own), over a dimmed background. The back key and a touch outside the view cancel it when the builder
 * lets them; it dismisses itself after showDuration when one is set, and when its activity's
 * window goes away.
 */
public class Popup {

    @NonNull
    public final Builder builder;
    @NonNull
    public final android.content.Context context;
    @Nullable
    public View popupView;
    public boolean animating;

    private FrameLayout container;
    private boolean showing;

    public Popup(@NonNull Builder builder) {
        this.builder = builder;
        this.context = builder.activity;
    }

    /** Binds the popup's view once it is made; subclasses fill it from their builder. */
    protected void bindViews(@Nullable android.os.Bundle savedInstanceState) {
    }

    /** Called as the popup is dismissed, before its view goes. */
    protected void onDismiss(@Nullable android.os.Bundle savedInstanceState) {
    }

    public boolean isCancelable() {
        return builder.cancelable;
    }

    public static boolean isTouchPassThrough(Popup popup) {
        return popup.builder.touchPassThrough;
    }

    public static boolean isNotTouchModal(Popup popup) {
        return popup.builder.notTouchModal;
    }

    /** The popup's container keeps its content clear of the system bars: it pads itself by their insets. */
    public static void applyWindowInsets(Popup popup, View view, androidx.core.view.WindowInsetsCompat insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    @NonNull
    public Activity getActivity() {
        return builder.activity;
    }

    @Nullable
    public View getPopupView() {
        return popupView;
    }

    @Nullable
    public Drawable getBackground() {
        return builder.background;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    @Nullable
    public <T extends View> T findViewById(int id) {
        return popupView == null ? null : popupView.findViewById(id);
    }

    /** Shows the popup on its activity; nothing happens on a finishing activity or when shown. */
    public void show() {
        Activity activity = builder.activity;
        if (showing || activity.isFinishing()) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        container = new FrameLayout(activity);
        // The builder's background is the dim behind the popup's view.
        container.setBackground(builder.background != null ? builder.background
                : builder.dimBackground ? new ColorDrawable(0x66000000) : null);
        PopupInterface.ViewCallback viewCallback = builder.viewCallback != null ? builder.viewCallback : builder.callback;
        popupView = viewCallback.onCreateView(this, LayoutInflater.from(activity), container, null);
        if (popupView.getLayoutParams() == null) {
            popupView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((FrameLayout.LayoutParams) popupView.getLayoutParams()).gravity = builder.gravity;
        container.addView(popupView);
        bindViews(null);
        // Touches on the popup's own view stay there; touches on the container are outside it.
        popupView.setClickable(true);
        container.setOnTouchListener(new PopupTouchListener(this));
        container.setOnKeyListener(new PopupKeyListener(this));
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(container, new PopupInsetsListener(this));
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        showing = true;
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onCreate(this);
        }
        if (!builder.addToWindow || !PopupWindowHost.add(this, container, new PopupWindowConfigurer(this))) {
            root.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        container.addOnAttachStateChangeListener(new PopupAttachListener(this));
        container.requestFocus();
        container.post(new ShowPopupRunnable(this));
        if (builder.showDuration > 0) {
            container.postDelayed(new DelayedDismissRunnable(this), builder.showDuration);
        }
    }

    public void onShowStart() {
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onShow(this);
        }
    }

    public void onShowEnd() {
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onOpen(this);
        }
    }

    public void dismiss() {
        dismiss(0);
    }

    /** Takes the popup away, after its dismiss animation when it has one. */
    public void dismiss(int reason) {
        if (!showing) {
            return;
        }
        showing = false;
        final FrameLayout shown = container;
        onDismiss(null);
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onDismiss(this, reason);
        }
        if (builder.onDismissListener != null) {
            builder.onDismissListener.onDismiss(this, reason);
        }
        if (builder.outAnimationCallback != null && popupView != null) {
            animating = true;
            builder.outAnimationCallback.startAnimation(popupView, new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    animating = false;
                    remove(shown);
                }
            });
        } else {
            remove(shown);
        }
    }

    /** Lets the popup go for good: dismissed when shown, its view dropped, its listeners told. */
    public void release() {
        dismiss();
        popupView = null;
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onDiscard(this);
        }
    }

    /** Dismisses the popup if the builder lets it be cancelled, telling the cancel listener. */
    public void cancel(int reason) {
        if (!showing || !builder.cancelable) {
            return;
        }
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onCancel(this, reason);
        }
        if (builder.onCancelListener != null) {
            builder.onCancelListener.onCancel(this, reason);
        }
        dismiss(reason);
    }

    private void remove(FrameLayout shown) {
        // Posted, since a dismiss can come while the container is being detached.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (shown.getParent() != null && !(shown.getParent() instanceof ViewGroup)) {
                PopupWindowHost.remove(this, shown);
            } else if (shown.getParent() instanceof ViewGroup) {
                ((ViewGroup) shown.getParent()).removeView(shown);
            }
        });
        (builder.viewCallback != null ? builder.viewCallback : builder.callback).onDestroyView(this);
        for (PopupInterface.OnVisibilityListener listener : builder.visibilityListeners) {
            listener.onClose(this);
            listener.onDestroy(this);
        }
    }

    /** What a popup shows and how it behaves. */
    public static class Builder {
        @NonNull
        public final Activity activity;
        public PopupInterface.ViewCallback viewCallback;
        public PopupInterface.AnimationCallback inAnimationCallback;
        public PopupInterface.AnimationCallback outAnimationCallback;
        public PopupInterface.OnDismissListener onDismissListener;
        public PopupInterface.OnCancelListener onCancelListener;
        public final java.util.List<PopupInterface.OnVisibilityListener> visibilityListeners = new java.util.ArrayList<>();
        public Drawable background;
        public int animationViewId = -1;
        public int gravity = android.view.Gravity.CENTER;
        public long showDuration = -1;
        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public boolean penetrateOutsideTouch;
        public boolean touchPassThrough;
        public boolean notTouchModal;
        public boolean focusable = true;
        public boolean dimBackground = true;
        public boolean addToWindow;

        public PopupInterface.Callback callback;
        public String popupType = "popup_type_popup";
        public PopupInterface.Excluded excluded = PopupInterface.Excluded.NOT_AGAINST;
        public String tag;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder(@NonNull Activity activity, com.kwai.library.widget.popup.common.id.DIALOG_FT frequency,
                com.kwai.library.widget.popup.common.id.DIALOG_TYPE type, String tag) {
            this.activity = activity;
            this.tag = tag;
        }

        /** The popup this builder makes; subclasses make their own kind. */
        public Popup createPopup() {
            return new Popup(this);
        }

        /** @deprecated use setViewCallback */
        @Deprecated
        public <T extends Builder> T setCallback(PopupInterface.Callback callback) {
            this.callback = callback;
            return (T) this;
        }

        public <T extends Builder> T setAnimViewId(int animationViewId) {
            this.animationViewId = animationViewId;
            return (T) this;
        }

        public <T extends Builder> T setInAnimator(PopupInterface.AnimatorFactory factory) {
            this.inAnimationCallback = new popup.window.PopupAnimationStarter(factory);
            return (T) this;
        }

        public <T extends Builder> T setOutAnimator(PopupInterface.AnimatorFactory factory) {
            this.outAnimationCallback = new popup.window.PopupAnimationStarter(factory);
            return (T) this;
        }

        public boolean isFocusable() {
            return focusable;
        }

        public <T extends Builder> T setViewCallback(PopupInterface.ViewCallback viewCallback) {
            this.viewCallback = viewCallback;
            return (T) this;
        }

        public <T extends Builder> T setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return (T) this;
        }

        public <T extends Builder> T setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return (T) this;
        }

        public <T extends Builder> T setInAnimationCallback(PopupInterface.AnimationCallback callback) {
            this.inAnimationCallback = callback;
            return (T) this;
        }

        public <T extends Builder> T setOutAnimationCallback(PopupInterface.AnimationCallback callback) {
            this.outAnimationCallback = callback;
            return (T) this;
        }

        public <T extends Builder> T setOnVisibilityListener(PopupInterface.OnVisibilityListener listener) {
            if (listener != null) {
                visibilityListeners.add(listener);
            }
            return (T) this;
        }

        public <T extends Builder> T setBackground(Drawable background) {
            this.background = background;
            return (T) this;
        }

        /** Shows the popup in a window of its own over the activity. */
        public <T extends Builder> T setAddToWindow(boolean addToWindow) {
            this.addToWindow = addToWindow;
            return (T) this;
        }

        public <T extends Builder> T setShowDuration(long showDuration) {
            this.showDuration = showDuration;
            return (T) this;
        }

        public Popup build() {
            return createPopup();
        }

        /** Builds the popup and shows it. */
        public <T extends Popup> T show() {
            T popup = (T) build();
            popup.show();
            return popup;
        }

        /** Builds the popup, shows it and hands listener its life. */
        public <T extends Popup> T show(PopupInterface.OnVisibilityListener listener) {
            setOnVisibilityListener(listener);
            T popup = (T) build();
            popup.show();
            return popup;
        }
    }
}
