package app.krn.react;

import android.os.MessageQueue;

import com.kuaishou.krn.instance.KrnInstanceIdleTasks;
import com.kuaishou.krn.instance.KrnReactInstance;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.Intrinsics;

public final class KrnIdleHandler implements MessageQueue.IdleHandler {

    public final KrnReactInstance reactInstance;

    public KrnIdleHandler(KrnReactInstance reactInstance) {
        this.reactInstance = reactInstance;
    }

    @Override
    public final boolean queueIdle() {
        boolean bool;
        KrnReactInstance reactInstance = this.reactInstance;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(reactInstance, null, KrnHub.class, "38");
        // A PatchProxy result, when present, becomes the return value, so it also decides
        // registration: true keeps the handler on the queue, and false removes it.
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            bool = ((Boolean) applyOneRefsWithListener).booleanValue();
        } else {
            Intrinsics.checkNotNullParameter(reactInstance, "$reactInstance");
            // Runs inside the idle callback on the queue's own thread, so long work here delays
            // the messages that arrive next.
            KrnInstanceIdleTasks.run(reactInstance);
            // returning false removes this handler after a single run
            bool = false;
            PatchProxy.onMethodExit(KrnHub.class, "38");
        }
        return bool;
    }
}
