/*
 * Routes logging calls from the kop download code into KopLog. The tagged overloads map directly
 * onto KopLog levels, while each untagged overload supplies the tag "Kop" and delegates to a
 * tagged one. Every method first offers the call to a PatchProxy hook and returns if it was
 * handled; the untagged ones also check a second hook keyed on Logger2.DefaultImpls before
 * delegating.
 */
package app.preload.download;

import com.kwai.robust.PatchProxy;

import kop.KopLog;
import kop.download.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KopLogger implements Logger2 {

    @Override
    public void d(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, e, this, KopLogger.class, "2")) return;

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Debug level; the throwable may be null and is passed through as is.
        KopLog.INSTANCE.debug(tag, msg, e);
    }

    @Override
    public void verbose(@NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, this, KopLogger.class, "8")) return;

        // If this second hook reports the call handled, nothing is logged at all.
        if (!PatchProxy.applyVoidThreeRefs(this, msg, e, null, Logger2.DefaultImpls.class, "7")) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Delegates to the tagged i method, so an untagged verbose message is written at
            // KopLog info level.
            i("Kop", msg, e);
        }
    }

    @Override
    public void e(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, e, this, KopLogger.class, "5")) return;

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        KopLog.INSTANCE.error(tag, msg, e);
    }

    @Override
    public void e(@NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, this, KopLogger.class, "7")) return;

        if (!PatchProxy.applyVoidThreeRefs(this, msg, e, null, Logger2.DefaultImpls.class, "13")) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // The extra "Kop" argument selects the three-argument overload, so this is not a call
            // back into this method.
            e("Kop", msg, e);
        }
    }

    @Override
    public void i(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, e, this, KopLogger.class, "3")) return;

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        KopLog.INSTANCE.info(tag, msg, e);
    }

    @Override
    public void info(@NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, this, KopLogger.class, "9")) return;

        if (!PatchProxy.applyVoidThreeRefs(this, msg, e, null, Logger2.DefaultImpls.class, "1")) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Delegates to the tagged v method, so an untagged info message is written through
            // KopLog.verbose.
            v("Kop", msg, e);
        }
    }

    @Override
    public void v(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, e, this, KopLogger.class, "1")) return;

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        KopLog.INSTANCE.verbose(tag, msg, e);
    }

    @Override
    public void d(@NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, this, KopLogger.class, "6")) return;

        if (!PatchProxy.applyVoidThreeRefs(this, msg, e, null, Logger2.DefaultImpls.class, "4")) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Goes to the tagged debug overload with the fixed tag "Kop".
            d("Kop", msg, e);
        }
    }

    @Override
    public void w(@NotNull String tag, @NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidThreeRefs(tag, msg, e, this, KopLogger.class, "4")) return;

        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        KopLog.INSTANCE.warn(tag, msg, e);
    }

    @Override
    public void w(@NotNull String msg, @Nullable Throwable e) {
        if (PatchProxy.applyVoidTwoRefs(msg, e, this, KopLogger.class, "10")) return;

        if (!PatchProxy.applyVoidThreeRefs(this, msg, e, null, Logger2.DefaultImpls.class, "10")) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Goes to the tagged warn overload with the fixed tag "Kop".
            w("Kop", msg, e);
        }
    }
}
