package utility;

import android.util.Log;

/**
 * Loads a native library of the trace monitor if the device has it; a missing library is logged
 * and reported as false, and the monitor takes its fallback path (see BacktraceUtil.InitUtil).
 */
public final class NativeLibLoader {
    private NativeLibLoader() {
    }

    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (UnsatisfiedLinkError e) {
            Log.w("NativeLibLoader", "no native library " + name);
            return false;
        }
    }
}
