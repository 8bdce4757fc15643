package com.kuaishou.krn.utils;

import android.view.LayoutInflater;
import android.widget.Toast;

import com.velbeno.utility.SystemUtil;

import env.AppEnvironment;

/**
 * The toast that tells a debug build that KRN pages run: shown only in debug builds.
 */
public final class KrnToastUtils {
    private KrnToastUtils() {
    }

    public static boolean shouldShow() {
        return SystemUtil.isDebug();
    }

    /** Shows the layout as a toast. */
    public static void show(int layoutId) {
        Toast toast = new Toast(AppEnvironment.appContext);
        toast.setView(LayoutInflater.from(AppEnvironment.appContext).inflate(layoutId, null));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
