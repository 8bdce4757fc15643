package com.kwai.library.widget.popup.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import popup.window.FragmentMatcher;

/** Threads, strings, windows and fragments for popups and toasts. */
public final class PopupUtils {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler mainHandler = MAIN_HANDLER;

    /** Adjusts the window params of a view added to an activity's window. */
    public interface LayoutParamsAdjuster {
        void adjust(WindowManager.LayoutParams layoutParams);
    }

    private PopupUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMs) {
        MAIN_HANDLER.postDelayed(runnable, delayMs);
    }

    public static String getString(int resId, Object... formatArgs) {
        return PopupConfig.getContext().getString(resId, formatArgs);
    }

    public static CharSequence getText(int resId) {
        return PopupConfig.getContext().getText(resId);
    }

    public static boolean isActivityFinished(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True unless context is (or wraps) an activity that is still alive. */
    public static boolean isActivityUnavailable(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || isActivityFinished((Activity) context);
    }

    /**
     * Adds view to the activity's window as a panel over it with the given window flags, after
     * adjuster sets its params.
     */
    public static boolean addToWindow(Activity activity, View view, int flags, LayoutParamsAdjuster adjuster) {
        if (isActivityFinished(activity)) {
            return false;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.flags |= flags;
        params.token = activity.getWindow().getDecorView().getWindowToken();
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        if (adjuster != null) {
            adjuster.adjust(params);
        }
        try {
            activity.getWindowManager().addView(view, params);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean removeFromWindow(Activity activity, View view) {
        try {
            activity.getWindowManager().removeViewImmediate(view);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The last visible fragment of the current activity that matcher does not exclude. */
    @Nullable
    public static Fragment findTopFragment(@Nullable FragmentMatcher excluded) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && (excluded == null || !excluded.matches(fragment))) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs action once view has been laid out (at once if it has a size already). */
    public static void runAfterLayout(View view, Runnable action) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }

    /** Posts action to run after view's next layout pass. */
    public static void postOnLayout(View view, Runnable action) {
        view.post(action);
    }
}
