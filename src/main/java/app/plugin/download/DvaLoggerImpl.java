package app.plugin.download;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import dvalog.DvaLogger;

/**
 * Sends each DvaLogger level to Log under the DvaLoggerImpl tag. A level is skipped when
 * PatchProxy handles the call.
 */
public final class DvaLoggerImpl implements DvaLogger {
    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
    }

    @Override
    public void debug(@Nullable String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, DvaLoggerImpl.class, "4")) {
            Log.d("DvaLoggerImpl", str);
        }
    }

    @Override
    public void error(@Nullable String str, @Nullable Throwable th) {
        if (!PatchProxy.applyVoidTwoRefs(str, th, this, DvaLoggerImpl.class, "3")) {
            // The throwable is passed along so its stack trace reaches the error log.
            Log.e("DvaLoggerImpl", str, th);
        }
    }

    @Override
    public void info(@Nullable String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, DvaLoggerImpl.class, "2")) {
            Log.i("DvaLoggerImpl", str);
        }
    }

    @Override
    public void verbose(@Nullable String str) {
        if (!PatchProxy.applyVoidOneRefs(str, this, DvaLoggerImpl.class, "1")) {
            Log.v("DvaLoggerImpl", str);
        }
    }
}
