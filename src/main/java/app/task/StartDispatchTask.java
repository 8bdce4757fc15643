/*
 * Runnable that calls FmpTracker.startDispatch with a captured dispatcher and tracker, and
 * afterwards sets FmpTracker.dispatchStarted.
 */
package app.task;

import com.kwai.robust.PatchProxy;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StartDispatchTask implements Runnable {
    public final CoroutineDispatcher $dispatcher;
    public final FmpTracker this$0;

    public StartDispatchTask(CoroutineDispatcher dispatcher, FmpTracker fmpTracker) {
        this.$dispatcher = dispatcher;
        this.this$0 = fmpTracker;
    }

    @Override
    public final void run() {
        CoroutineDispatcher dispatcher = this.$dispatcher;
        FmpTracker fmpTracker = this.this$0;
        if (!PatchProxy.applyVoidTwoRefsWithListener(dispatcher, fmpTracker, null, FmpTracker.class, "7")) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fmpTracker, "this$0");
            FmpTracker.startDispatch(dispatcher, fmpTracker);
            // The flag is set only after startDispatch returns, so if that call throws, the flag
            // keeps its old value.
            FmpTracker.dispatchStarted = true;
            PatchProxy.onMethodExit(FmpTracker.class, "7");
        }
    }
}
