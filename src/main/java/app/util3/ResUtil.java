/*
 * Static helpers that read strings, colors, drawables, dimensions and screen size through the
 * application Context stored in AppEnvironment.appContext, so none of them needs an Activity. That
 * field must be set before any resource helper runs, since each one starts from getAppContext. The
 * screen's long and short sides are measured once and then cached in static fields.
 */
package app.util3;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import util.ActivityUtils;
import env.AppEnvironment;

/**
 * 资源Util
 */
public class ResUtil {

    /**
     * long side of phone screen
     */
    public static int screenLongSide;
    /**
     * short side of phone screen
     */
    public static int screenShortSide;

    /**
     * Milliseconds from t to now on the wall clock; a t in the future gives a negative result.
     */
    public static long elapsedSince(long t) {
        return getCurrentTimeMillis() - t;
    }

    public static int getScreenLongSide() {
        // 0 marks the value as not yet measured; taking the larger of width and height means
        // rotating the device later leaves the cached value right. E.g. a 1080x2340 display stores
        // 2340 here and 1080 as the short side.
        if (screenLongSide == 0) {
            WindowManager wm =
                    (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenLongSide = Math.max(dm.widthPixels, dm.heightPixels);
        }
        return screenLongSide;
    }

    public static int getScreenShortSide() {
        if (screenShortSide == 0) {
            WindowManager wm =
                    (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenShortSide = Math.min(dm.widthPixels, dm.heightPixels);
        }
        return screenShortSide;
    }

    /**
     * 获取应用 Resources
     */
    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static String getString(int resId) {
        return getResources2().getString(resId);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * substitute getResources().getString(resId)
     */
    public static String getString2(int resId) {
        return getResources2().getString(resId);
    }

    /**
     * replace of string
     */
    public static String getStringWithArg(int resId, String args) {
        // args is passed as the only format argument of the resource string.
        return getResources2().getString(resId, args);
    }

    public static String getStringWithIntArg(int resId, int args) {
        return getResources2().getString(resId, args);
    }

    /**
     * substitute getResources().getColor(resId)
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(getAppContext(), resId);
    }

    /**
     * 获取color list
     */
    public static ColorStateList getColorStateList(int resId) {
        return ContextCompat.getColorStateList(getAppContext(), resId);
    }

    /**
     * 获取应用 Context
     */
    public static Context getAppContext() {
        return AppEnvironment.appContext;
    }

    /**
     * substitute getResources().getDimensionPixelSize(resId)
     */
    public static int getDimensionPixelSize(int resId) {
        // The dimension is converted to whole pixels, and a nonzero size never rounds down to 0.
        return getResources2().getDimensionPixelSize(resId);
    }

    /**
     * 判断一个Activity是否还alive
     */
    public static boolean isActivityAlive(Activity activity) {
        // False for a null activity or one that is finishing.
        return activity != null && !activity.isFinishing();
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(float dp) {
        return ActivityUtils.dpToPx(getAppContext(), dp);
    }

    /**
     * substitute getResources().getDrawable((resId)
     */
    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getAppContext(), id);
    }
}
