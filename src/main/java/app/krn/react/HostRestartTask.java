package app.krn.react;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class HostRestartTask implements Runnable {

    public final KrnHub host;

    public HostRestartTask(KrnHub krnHub) {
        host = krnHub;
    }

    @Override
    public final void run() {
        // This only calls cleanup on the host; nothing here restarts it.
        KrnHub krnHub = host;
        if (!PatchProxy.applyVoidOneRefsWithListener(krnHub, null, PreloadCallback.class, "3")) {
            Intrinsics.checkNotNullParameter(krnHub, "this$0");
            krnHub.removeV8LiteInstances();
            PatchProxy.onMethodExit(PreloadCallback.class, "3");
        }
    }
}
