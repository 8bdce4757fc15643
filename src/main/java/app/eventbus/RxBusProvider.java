/*
 * Holds one process-wide RxBus, created lazily through the nested holder class, and forwards
 * BaseHolder events to it.
 */
package app.eventbus;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import patch.holder.BaseHolder;

public class RxBusProvider {
    public RxBus rxBus;

    /**
     * The JVM creates instance once, thread-safely, on first access to this holder class.
     */
    public static class RxBusHolder {
        public static final RxBusProvider instance = new RxBusProvider();
    }

    public static RxBusProvider getInstance() {
        return RxBusHolder.instance;
    }

    public RxBusProvider() {
        if (PatchProxy.applyVoid(this, RxBusProvider.class, "1")) {
            return;
        }
        rxBus = new RxBus();
    }

    public void post(BaseHolder<?> event) {
        if (PatchProxy.applyVoidOneRefs(event, this, RxBusProvider.class, "2")) {
            return;
        }
        rxBus.post(event);
    }
}
