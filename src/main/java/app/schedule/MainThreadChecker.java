/*
 * Tells whether the caller runs on Android's main thread by comparing the current Looper with the
 * main Looper.
 */
package app.schedule;

import android.os.Looper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

/**
 * 主线程检测器
 */

public class MainThreadChecker {

    public static boolean isMainThread() {
        // A result other than the PatchProxyResult.class sentinel is unboxed and returned in place
        // of the Looper check.
        Object result = PatchProxy.apply(null, MainThreadChecker.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // On a thread with no Looper, myLooper returns null, which never equals the main Looper,
        // so the answer is false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
