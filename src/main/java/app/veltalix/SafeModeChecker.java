/*
 * Answers several yes/no questions from whether marker files exist in the app's files directory,
 * taking the Context from VeltaLixSwitchManager. Each answer is computed on the first call and
 * kept in a public static Boolean, so later calls return that value even if the file is created or
 * deleted afterwards. isInSafeMode consults isDisableSafeMode first and catches every Throwable,
 * treating failure as not in safe mode; the other checks let errors from getContext propagate.
 * VeltaLixSwitchManager.isFeatureEnabled combines these checks to gate features.
 */
package app.veltalix;

import android.content.Context;
import android.util.Log;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class SafeModeChecker {
    public static final String TAG = "VeltaLixYXSafeguard";

    public static final String disableSafeModeFileName;

    public static final String fuseFileName;
    public static final SafeModeChecker INSTANCE;

    public static final String onlySafeModeFileName;

    public static final String safeModeFileName;

    public static final String uleFileName;
    /**
     * A null value means not yet computed; because these fields are public, resetting one to null
     * makes the next call check the disk again.
     */
    public static Boolean fuseBlownCache;
    public static Boolean inSafeModeCache;
    public static Boolean onlySafeModeCache;
    public static Boolean uleStatusCache;
    public static Boolean disableSafeModeCache = null;

    static {
        SafeModeChecker safeModeChecker = new SafeModeChecker();
        INSTANCE = safeModeChecker;
        fuseFileName = "sdsc";
        safeModeFileName = "sfmd";
        uleFileName = "sfk";
        onlySafeModeFileName = "osgk";
        disableSafeModeFileName = "ule_dasm";
    }

    /**
     * If the disable marker exists, this returns true, and isInSafeMode then reports false without
     * checking its own file.
     */
    public final boolean isDisableSafeMode() {
        Boolean cached = disableSafeModeCache;
        if (cached != null) {
            new StringBuilder().append("isDisableSafeMode 缓存值 ").append(disableSafeModeCache);
            return cached.booleanValue();
        }
        Context context = VeltaLixSwitchManager.INSTANCE.getContext();
        // With no Context the parent is null, so the name resolves as a path relative to the
        // process's working directory.
        boolean exists = new File(context == null ? null : context.getFilesDir(), disableSafeModeFileName).exists();
        disableSafeModeCache = Boolean.valueOf(exists);
        new StringBuilder().append("isDisableSafeMode 结果值 ").append(disableSafeModeCache);
        return exists;
    }

    public final boolean isOnlySafeMode() {
        if (onlySafeModeCache != null) {
            new StringBuilder().append("isOnlySafeMode 缓存值 ").append(onlySafeModeCache);
            Boolean cached = onlySafeModeCache;
            if (cached == null) {
                Intrinsics.throwNpe();
            }
            return cached.booleanValue();
        }
        Context context = VeltaLixSwitchManager.INSTANCE.getContext();
        File file = new File(context == null ? null : context.getFilesDir(), onlySafeModeFileName);
        if (file.exists()) {
            onlySafeModeCache = Boolean.TRUE;
        } else {
            onlySafeModeCache = Boolean.FALSE;
        }
        Boolean result = onlySafeModeCache;
        if (result == null) {
            Intrinsics.throwNpe();
        }
        return result.booleanValue();
    }

    /**
     * Example: a first call that finds the file caches TRUE and returns true; every later call
     * returns TRUE from the cache, which makes isFeatureEnabled return false.
     */
    public final boolean isFuseBlown() {
        Boolean cached = fuseBlownCache;
        if (cached != null) {
            if (Intrinsics.areEqual(cached, Boolean.TRUE)) {
                new StringBuilder().append("mFuseIsBlown != null return mFuseIsBlown ").append(fuseBlownCache);
            }
            Boolean result = fuseBlownCache;
            if (result == null) {
                Intrinsics.throwNpe();
            }
            return result.booleanValue();
        }
        VeltaLixSwitchManager veltaLixSwitchManager = VeltaLixSwitchManager.INSTANCE;
        Context context = veltaLixSwitchManager.getContext();
        File filesDir;
        String absolutePath;
        if (context != null && (filesDir = context.getFilesDir()) != null) {
            absolutePath = filesDir.getAbsolutePath();
        } else {
            absolutePath = null;
        }
        boolean exists = new File(absolutePath, fuseFileName).exists();
        if (fuseBlownCache == null) {
            fuseBlownCache = Boolean.valueOf(exists);
        }
        return exists;
    }

    /**
     * Unlike the other checks, this one returns true when its marker file is absent.
     */
    public final boolean isUleEnabled() {
        if (uleStatusCache != null) {
            new StringBuilder().append("getULEStatus 缓存值 ").append(uleStatusCache);
            Boolean cached = uleStatusCache;
            if (cached == null) {
                Intrinsics.throwNpe();
            }
            return cached.booleanValue();
        }
        Context context = VeltaLixSwitchManager.INSTANCE.getContext();
        File file = new File(context == null ? null : context.getFilesDir(), uleFileName);
        // The marker file switches the feature off
        if (file.exists()) {
            uleStatusCache = Boolean.FALSE;
        } else {
            uleStatusCache = Boolean.TRUE;
        }
        new StringBuilder().append("getULEStatus 结果值 ").append(uleStatusCache);
        Boolean result = uleStatusCache;
        if (result == null) {
            Intrinsics.throwNpe();
        }
        return result.booleanValue();
    }

    public final boolean isInSafeMode() {
        try {
            if (inSafeModeCache != null) {
                new StringBuilder().append("isInSafeMode 缓存值 ").append(inSafeModeCache);
                Boolean cached = inSafeModeCache;
                if (cached == null) {
                    Intrinsics.throwNpe();
                }
                return cached.booleanValue();
            }
            // Checked first so the disable marker overrides the safe-mode file; the false result
            // is cached, so isInSafeMode stays false even if that marker later disappears.
            if (isDisableSafeMode()) {
                inSafeModeCache = Boolean.FALSE;
                return false;
            }
            Context context = VeltaLixSwitchManager.INSTANCE.getContext();
            // The name carries VeltaLixSwitchManager.fileSuffix, so a suffix changed after the
            // first call has no effect, because the answer is already cached.
            File file = new File(context == null ? null : context.getFilesDir(), safeModeFileName + VeltaLixSwitchManager.fileSuffix);
            if (!file.exists()) {
                inSafeModeCache = Boolean.FALSE;
                return false;
            }
            inSafeModeCache = Boolean.TRUE;
            if (inSafeModeCache == null) {
                Intrinsics.throwNpe();
            }
            return inSafeModeCache.booleanValue();
        } catch (Throwable error) {
            Log.getStackTraceString(error);
            inSafeModeCache = Boolean.FALSE;
            return false;
        }
    }
}
