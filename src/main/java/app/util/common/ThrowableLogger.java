/*
 * Prints a throwable's stack trace through the utility Log, unless PatchProxy takes the call; the
 * parameter is marked nullable.
 */
package app.util.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

public final class ThrowableLogger {
    public static final ThrowableLogger instance = new ThrowableLogger();

    @JvmStatic
    public static final void logThrowable(@Nullable Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, (Object)null, ThrowableLogger.class, "2")) {
            return;
        }
        Log.printStackTrace(throwable);
    }
}
