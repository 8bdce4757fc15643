package app.krn.react;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.CatalystInstance;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class JsQueueThreadLogTask implements Runnable {

    /**
     * Hub whose log method writes the line.
     */
    public final KrnHub host;
    public final ReactInstanceManager reactInstanceManager;
    public final CatalystInstance catalystInstance;

    public JsQueueThreadLogTask(KrnHub krnHub, ReactInstanceManager reactInstanceManager, CatalystInstance catalystInstance) {
        host = krnHub;
        this.reactInstanceManager = reactInstanceManager;
        this.catalystInstance = catalystInstance;
    }

    @Override
    public final void run() {
        KrnHub krnHub = host;
        ReactInstanceManager reactInstanceManager = this.reactInstanceManager;
        CatalystInstance catalystInstance = this.catalystInstance;
        // All three captured values go to the PatchProxy check, and nothing is logged when it
        // reports the call handled.
        if (!PatchProxy.applyVoidThreeRefsWithListener(krnHub, reactInstanceManager, catalystInstance, null, KrnHub.class, "41")) {
            Intrinsics.checkNotNullParameter(krnHub, "this$0");
            Intrinsics.checkNotNullParameter(reactInstanceManager, "$reactInstanceManager");
            // The manager is printed through its toString, while the catalyst instance appears
            // only as its hashCode.
            krnHub.log("jsQueueThread, reactInstance=" + reactInstanceManager + ", instanceKey=" + catalystInstance.hashCode());
            PatchProxy.onMethodExit(KrnHub.class, "41");
        }
    }
}
