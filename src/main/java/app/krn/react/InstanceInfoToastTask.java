package app.krn.react;

import android.widget.Toast;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

import app.rn.bridge.BundleManager;

public final class InstanceInfoToastTask implements Runnable {

    /**
     * Instance whose bundle id and hashCode are shown; it is read only when the task runs.
     */
    public final KrnReactInstance reactInstance;

    public InstanceInfoToastTask(KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Override
    public final void run() {
        KrnReactInstance reactInstance = this.reactInstance;
        // Toast needs a Looper thread, so this task is meant to be posted to the main thread; when
        // the PatchProxy check reports handled, no toast appears.
        if (!PatchProxy.applyVoidOneRefsWithListener(reactInstance, null, KrnHub.class, "40")) {
            Intrinsics.checkNotNullParameter(reactInstance, "$krnReactInstance");
            // The shown engineId is the instance hashCode, so two instances may show the same
            // value.
            Toast.makeText(BundleManager.getContext(), "bundleId: " + reactInstance.getBundleId() + ";engineId: " + reactInstance.hashCode(), Toast.LENGTH_SHORT).show();
            PatchProxy.onMethodExit(KrnHub.class, "40");
        }
    }
}
