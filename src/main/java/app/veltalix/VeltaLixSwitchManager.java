/*
 * Decides whether a numbered feature flag is on by combining a global enabled switch,
 * SafeModeChecker's marker-file checks, an optional predicate and a bitmap of flag words. The
 * Context those checks use is held weakly here and must be stored in contextRef before getContext
 * is called.
 */
package app.veltalix;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VeltaLixSwitchManager {

    public static final String TAG = "VeltaLixYXSwitchManager";
    public static final String configFileName = "clscf_v2";
    public static WeakReference<Context> contextRef;
    public static boolean enabled;

    public static String fileSuffix = "";
    public static final VeltaLixSwitchManager INSTANCE = new VeltaLixSwitchManager();
    public static Function1<? super Integer, Boolean> switchPredicate = null;
    public static BooleanBitmapHolder switchConfig = new BooleanBitmapHolder();
    public static boolean resolved = false;
    public static boolean resolvedResult = false;

    @Nullable
    public final Context getContext() {
        WeakReference<Context> weakReference = contextRef;
        if (weakReference == null) {
            // Throws when contextRef was never assigned; a cleared weak reference yields null
            // instead.
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
        }
        return weakReference.get();
    }

    public final boolean isFeatureEnabled(int flagType) {
        // Once resolved is set, resolvedResult is returned for every flag without any other check.
        if (resolved) {
            return resolvedResult;
        }
        try {
            if (!enabled) {
                return false;
            }
            SafeModeChecker safeModeChecker = SafeModeChecker.INSTANCE;
            if (safeModeChecker.isFuseBlown()) {
                return false;
            }
            // Goes on when either check is true; returns false only if both are false.
            if ((!safeModeChecker.isOnlySafeMode()) && (!safeModeChecker.isUleEnabled())) {
                return false;
            }
            if (safeModeChecker.isInSafeMode()) {
                return false;
            }
            Function1<? super Integer, Boolean> predicate = switchPredicate;
            // A predicate can only turn a flag on; when it returns false, the bitmap still
            // decides.
            if (predicate != null && predicate.invoke(Integer.valueOf(flagType)).booleanValue()) {
                return true;
            }
            // Each Long of the bitmap holds 32 flags
            int wordIndex = flagType / 32;
            // Example: flag 70 gives word 2 and bit 6, so the flag is on when the third Long has
            // 0x40 set.
            int bitIndex = flagType % 32;
            // A bitmap too short to hold the word, including an empty one, means the flag is off.
            if (switchConfig.getBooleanBitmap().size() <= wordIndex) {
                return false;
            }
            Long feature = switchConfig.getBooleanBitmap().get(wordIndex);
            return (feature.longValue() & (1L << bitIndex)) != 0L;
        } catch (Throwable error) {
            Log.getStackTraceString(error);
            return false;
        }
    }
}
