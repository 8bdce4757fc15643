/*
 * Static helpers that screens call to change view visibility, show or hide the soft keyboard
 * through InputMethodManager, set how a window handles the keyboard and its background, convert
 * dp, sp and pt to pixels, and read screen metrics. No state is kept: each call works only on the
 * activity, window, view or context passed in. Many public methods are second names that delegate
 * to one implementation. For example, hideSoftInput(Activity) goes to hideKeyboard, and
 * setViewsVisibility goes through setVisibility to setViewVisibility, so a change to the
 * implementation reaches every alias.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** View, keyboard and window helpers for screens. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Sets a view's visibility; a null view is ignored. The flag asks for an animated change. */
    public static void setViewVisibility(View view, int visibility, boolean animate) {
        // Setting the value only when it differs makes a repeated call do nothing, such as VISIBLE
        // on a view that is already VISIBLE.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(View view, int visibility, boolean animate) {
        // Passes the animate flag on unchanged, so this behaves exactly as setViewVisibility.
        setViewVisibility(view, visibility, animate);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the focused view, or else from the decor view, so the keyboard
            // is hidden even when nothing in the window has focus; flag 0 asks for no special hide
            // behaviour.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /** Readies the activity before another app's page opens over it: the keyboard goes down. */
    public static void prepareActivity(Activity activity) {
        // Goes through hideSoftInput(Activity) to hideKeyboard, where a null activity is ignored.
        hideSoftInput(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    /** Hides the keyboard of the window's focused view, or of the window itself. */
    public static void hideSoftInput(Window window) {
        if (window == null) {
            return;
        }
        View focus = window.getCurrentFocus();
        // Same steps as hideKeyboard, but the focus, the token and the input service come from the
        // window and its context, so this works for any Window, not only an activity's.
        InputMethodManager imm = (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : window.getDecorView().getWindowToken(), 0);
        }
    }

    /** Shows the keyboard for a view after a delay in milliseconds. */
    public static void showKeyboard(Activity activity, View view, long delayMs) {
        if (activity == null || view == null) {
            return;
        }
        // The lambda runs on the view's handler after delayMs, and the input service is fetched
        // only then; SHOW_IMPLICIT marks the request as not coming directly from the user.
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delayMs);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The dimen is looked up by name in the platform's own "android" package; an id of 0 means
        // none was found, and then 0 is returned instead of reading a missing resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Lets the window resize for the keyboard. */
    public static void configureWindow(Window window) {
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Lets the screen beneath show through the window, as while the page is swiped away. */
    public static void updateWindow(Window window) {
        if (window != null) {
            // A transparent ColorDrawable replaces the window's background, so whatever lies
            // beneath shows through wherever the content draws nothing.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public static int dpToPx(Context context, float dp) {
        // applyDimension multiplies by the display density and the cast truncates: 10dp at density
        // 2.75 gives 27.5, which is returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        // Uses the scaled density, so the result follows the user's font size setting as well as
        // the screen density.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int ptToPx(Context context, float pt) {
        // A point is 1/72 inch, converted with the display's horizontal dpi.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, pt, context.getResources().getDisplayMetrics());
    }

    /** Gives every non-null view the same visibility. */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            // setViewVisibility skips null entries in the array, and false is passed for animate.
            setViewVisibility(view, visibility, false);
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        setVisibility(visibility, views);
    }

    /** Focuses the view and opens the keyboard on it. */
    public static void showSoftInput(Context context, View view, boolean requestFocus) {
        if (context == null || view == null) {
            return;
        }
        if (requestFocus) {
            // With requestFocus false, the view's focus is left as it is before the keyboard is
            // asked for.
            view.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInputDelayed(Activity activity, View view, long delayMs) {
        showKeyboard(activity, view, delayMs);
    }

    public static void adjustSoftInput(Window window) {
        configureWindow(window);
    }

    public static void finishActivity(Activity activity) {
        // The isFinishing check means a second call does not call finish again on an activity that
        // is already closing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static boolean isLandscape(Activity activity) {
        // A null activity counts as not landscape, and square or undefined orientations also give
        // false.
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels, taken from the display metrics of the passed context's resources.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** Height of the activity's window content, the screen height before it is laid out. */
    public static int getWindowHeight(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view's height is 0 until its first layout pass, so that case falls back to the
        // screen height.
        return decor.getHeight() > 0 ? decor.getHeight() : getScreenHeight(activity);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int px2dip(Context context, float px) {
        // Unlike dpToPx, this rounds to the nearest dp: 45px at density 2 is 22.5, and adding 0.5
        // gives 23.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Draws the text in the given typeface style (Typeface.NORMAL, BOLD...), fake-bold or not. */
    public static void applyStyle(android.widget.TextView textView, int style, boolean fakeBold) {
        textView.setTypeface(android.graphics.Typeface.defaultFromStyle(style));
        // Fake bold is set on the text paint apart from the typeface, so NORMAL text can still be
        // drawn thickened, and false clears any fake bold set earlier.
        textView.getPaint().setFakeBoldText(fakeBold);
    }
}
