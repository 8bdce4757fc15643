/*
 * Adapts the Logger2 interface onto the shared KdsLog logger. Each of the five tagged methods maps
 * to one KdsLog level: verbose, debug, info, warn and error. The untagged overloads fill in the
 * fixed tag "KDS" and forward to a tagged method of this class, so the call also passes that
 * method's patch check. A method returns early whenever its PatchProxy check reports that a patch
 * ran.
 */
package app.kds;

import com.kwai.robust.PatchProxy;

import app.dependencies.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LogServiceImpl implements Logger2 {
    @Override
    public void v(@NotNull String tag, @NotNull String msg, @Nullable Throwable t) {
        // applyVoidThreeRefs returns true when a patch ran in place of the body, and then nothing
        // is logged; the keys "1" to "5" tell the tagged methods apart.
        if (PatchProxy.applyVoidThreeRefs(tag, msg, t, this, LogServiceImpl.class, "1")) {
            return;
        }
        // A null tag or message throws here, while the throwable may be null and is passed on
        // unchanged.
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        KdsLog.instance.verbose(tag, msg, t);
    }

    @Override
    public void d(@NotNull String tag, @NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, t, this, LogServiceImpl.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        KdsLog.instance.debug(tag, msg, t);
    }

    @Override
    public void i(@NotNull String tag, @NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, t, this, LogServiceImpl.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        KdsLog.instance.info(tag, msg, t);
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, t, this, LogServiceImpl.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        KdsLog.instance.warn(tag, msg, t);
    }

    @Override
    public void e(@NotNull String tag, @NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, t, this, LogServiceImpl.class, "5")) {
            return;
        }
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");

        KdsLog.instance.error(tag, msg, t);
    }

    @Override
    public void d(@NotNull String msg, @Nullable Throwable t) {
        // Untagged overloads have two patch checks: first this class's own key, then one keyed on
        // Logger2.LoggerConstants, which receives this logger as its first argument. If either
        // returns true, the call ends.
        if (PatchProxy.applyVoidTwoRefs(msg, t, this, LogServiceImpl.class, "6")) {
            return;
        }
        if (PatchProxy.applyVoidThreeRefs(this, msg, t, (Object)null, Logger2.LoggerConstants.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Goes through the tagged d(tag, msg, t) above, including its patch check, so a debug
        // message can be intercepted at either level.
        d("KDS", msg, t);
    }

    @Override
    public void e(@NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidTwoRefs(msg, t, this, LogServiceImpl.class, "7")) {
            return;
        }
        if (PatchProxy.applyVoidThreeRefs(this, msg, t, (Object)null, Logger2.LoggerConstants.class, "13")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Same routing as the untagged debug overload, ending at KdsLog's error level with the tag
        // "KDS".
        e("KDS", msg, t);
    }

    @Override
    public void fatal(@NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidTwoRefs(msg, t, this, LogServiceImpl.class, "8")) {
            return;
        }
        if (PatchProxy.applyVoidThreeRefs(this, msg, t, (Object)null, Logger2.LoggerConstants.class, "7")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        i("KDS", msg, t);
    }

    @Override
    public void critical(@NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidTwoRefs(msg, t, this, LogServiceImpl.class, "9")) {
            return;
        }
        if (PatchProxy.applyVoidThreeRefs(this, msg, t, (Object)null, Logger2.LoggerConstants.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        v("KDS", msg, t);
    }

    @Override
    public void w(@NotNull String msg, @Nullable Throwable t) {
        if (PatchProxy.applyVoidTwoRefs(msg, t, this, LogServiceImpl.class, "10")) {
            return;
        }
        if (PatchProxy.applyVoidThreeRefs(this, msg, t, (Object)null, Logger2.LoggerConstants.class, "10")) {
            return;
        }
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Same routing, ending at the warn level with the tag "KDS".
        w("KDS", msg, t);
    }
}
