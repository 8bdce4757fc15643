/*
 * Writes info-level log lines under a fixed tag: "recyclerLog" by default, or one given at
 * construction. The companion object holds no state.
 */
package app.util3;

import com.velbeno.utility.Log;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class RecyclerLogger {
    @NotNull
    public static final RecyclerLoggerCompanion companion = new RecyclerLoggerCompanion();
    @NotNull
    public final String tag;

    public RecyclerLogger(@NotNull String tag) {
        // A null tag or message is rejected up front with a NullPointerException from Kotlin's
        // not-null check.
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    public RecyclerLogger() {
        this("recyclerLog");
    }

    public final void logMessage(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.i(this.tag, msg);
    }

    public static final class RecyclerLoggerCompanion {
        public RecyclerLoggerCompanion() {
        }
    }
}
