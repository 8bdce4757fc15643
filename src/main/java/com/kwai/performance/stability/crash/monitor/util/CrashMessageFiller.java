/*
 * Writes fields directly onto a CrashMessage supplied by the caller and keeps no state of its own.
 * fillBaseInfo reads the calling thread and the clock at the moment it is called, so mThreadName
 * and mCrashTime describe whichever thread calls it, and when.
 */
package com.kwai.performance.stability.crash.monitor.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import crash.message.CrashMessage;

/** Fills the parts of a crash report that every kind of crash shares. */
public final class CrashMessageFiller {
    private CrashMessageFiller() {
    }

    /** The process, thread, time, app version, device, and the exception with its stack. */
    public static void fillBaseInfo(Throwable e, CrashMessage message, Context context) {
        // Application.getProcessName is available only from API level 28.
        message.mProcessName = Application.getProcessName();
        message.mThreadName = Thread.currentThread().getName();
        message.mCrashTime = System.currentTimeMillis();
        message.mPackageName = context.getPackageName();
        // If the package info cannot be found, mVersionName is set to an empty string and the rest
        // of the report is still filled.
        try {
            message.mVersionName =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
            message.mVersionName = "";
        }
        message.mDevice = Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
        // With a null throwable, mExceptionMessage and mCrashDetail are not set and keep whatever
        // values the message already held.
        if (e != null) {
            message.mExceptionMessage = e.toString();
            message.mCrashDetail = Log.getStackTraceString(e);
        }
    }

    /**
     * The context is not read here; only the extra-info string is copied onto the message.
     */
    public static void fillExtraInfo(CrashMessage message, Context context, String extraInfo) {
        message.mExtraInfo = extraInfo;
    }
}
