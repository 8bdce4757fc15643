package app.krn.react;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PrepareErrorConsumer implements Consumer {

    public final KrnHub host;

    public PrepareErrorConsumer(KrnHub krnHub) {
        host = krnHub;
    }

    @Override
    public final void accept(Object error) {
        KrnHub krnHub = host;
        Throwable throwable = (Throwable) error;
        if (!PatchProxy.applyVoidTwoRefsWithListener(krnHub, throwable, null, KrnHub.class, "37")) {
            Intrinsics.checkNotNullParameter(krnHub, "this$0");
            // The message is the same one used for a normal end, so the log does not show that
            // preparation failed.
            krnHub.log("needBlockBeforePrepareV8 is true and prepare v8Library end");
            PatchProxy.onMethodExit(KrnHub.class, "37");
        }
    }
}
