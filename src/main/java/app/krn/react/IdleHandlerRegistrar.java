package app.krn.react;

import android.os.Looper;

import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.Intrinsics;

public final class IdleHandlerRegistrar implements Runnable {

    public final KrnReactInstance reactInstance;

    public IdleHandlerRegistrar(KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Override
    public final void run() {
        KrnReactInstance reactInstance = this.reactInstance;
        if (!PatchProxy.applyVoidOneRefsWithListener(reactInstance, null, KrnHub.class, "39")) {
            Intrinsics.checkNotNullParameter(reactInstance, "$reactInstance");
            // Looper.myQueue() needs a Looper on the current thread, so this task must run on a
            // looper thread such as the main thread.
            Looper.myQueue().addIdleHandler(new KrnIdleHandler(reactInstance));
            PatchProxy.onMethodExit(KrnHub.class, "39");
        }
    }
}
