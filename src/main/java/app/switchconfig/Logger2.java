/*
 * Singleton with debug, info and warning methods, each taking a tag and a message. Unless
 * PatchProxy handles the call first, each method only checks that both arguments are non-null. A
 * null for either argument throws from Intrinsics.checkNotNullParameter.
 */
package app.switchconfig;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class Logger2 {
    @org.jetbrains.annotations.NotNull
    public static final Logger2 instance = new Logger2();

    public final void logDebug(@org.jetbrains.annotations.NotNull String tag, @org.jetbrains.annotations.NotNull String msg) {
        // Each method uses its own PatchProxy id (2, 3 and 5), so the methods can be intercepted
        // separately.
        if (PatchProxy.applyVoidTwoRefs(tag, msg, this, Logger2.class, "2")) {
            return;
        }

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public final void logInfo(@org.jetbrains.annotations.NotNull String tag, @org.jetbrains.annotations.NotNull String msg) {
        if (PatchProxy.applyVoidTwoRefs(tag, msg, this, Logger2.class, "3")) {
            return;
        }

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public final void logWarn(@org.jetbrains.annotations.NotNull String tag, @org.jetbrains.annotations.NotNull String msg) {
        if (PatchProxy.applyVoidTwoRefs(tag, msg, this, Logger2.class, "5")) {
            return;
        }

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
