/*
 * Shared Handler bound to the main Looper at class load; runnables posted to it run on the main
 * thread.
 */
package app.util3;

import android.os.Handler;
import android.os.Looper;

import org.jetbrains.annotations.NotNull;

public final class MainHandlerHolder {
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    @NotNull
    public static final MainHandlerHolder instance = new MainHandlerHolder();
}
