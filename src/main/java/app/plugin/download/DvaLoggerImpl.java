/*
 * Implements DvaLogger by forwarding each level to the matching Log call (d, e, i, v) under the
 * fixed tag "DvaLoggerImpl". Every method first offers the call to PatchProxy and skips the Log
 * call when that hook handles it.
 */
package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dvalog.DvaLogger;

public final class DvaLoggerImpl implements DvaLogger {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void debug(@Nullable String message) {
        // Each level has its own slot id, "1" to "4", so a hook can replace one level without
        // touching the others.
        if (!PatchProxy.applyVoidOneRefs(message, this, DvaLoggerImpl.class, "4")) {
            Log.d("DvaLoggerImpl", message);
        }
    }

    @Override
    public void error(@Nullable String message, @Nullable Throwable throwable) {
        if (!PatchProxy.applyVoidTwoRefs(message, throwable, this, DvaLoggerImpl.class, "3")) {
            Log.e("DvaLoggerImpl", message, throwable);
        }
    }

    @Override
    public void info(@Nullable String message) {
        if (!PatchProxy.applyVoidOneRefs(message, this, DvaLoggerImpl.class, "2")) {
            Log.i("DvaLoggerImpl", message);
        }
    }

    @Override
    public void verbose(@Nullable String message) {
        if (!PatchProxy.applyVoidOneRefs(message, this, DvaLoggerImpl.class, "1")) {
            Log.v("DvaLoggerImpl", message);
        }
    }
}
