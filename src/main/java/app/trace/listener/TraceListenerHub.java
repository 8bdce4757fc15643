/*
 * Implements ListenerSet by delegating to a ServiceHolder created in the constructor: adding and
 * removing act on the holder's listeners collection, and size asks the holder for its count. Every
 * method first gives PatchProxy the chance to handle the call under a string key. The local body
 * runs only when PatchProxy declines. The same check is repeated at the holder level before the
 * holder is touched directly.
 */
package app.trace.listener;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;
import app.trace.hub.KrnHub;
import app.trace.registry.ServiceHolder;

public class TraceListenerHub implements ListenerSet {
    public ServiceHolder registry;

    public TraceListenerHub() {
        if (PatchProxy.applyVoid(this, TraceListenerHub.class, "1")) {
            return;
        }
        this.registry = new ServiceHolder();
    }

    @Override
    public int size() {
        Object applied = PatchProxy.apply(this, TraceListenerHub.class, "2");
        // PatchProxyResult.class is the sentinel meaning nothing handled the call; any other value
        // is taken as the count.
        if (applied != PatchProxyResult.class) {
            return ((Number) applied).intValue();
        }
        ServiceHolder holder = this.registry;
        // The holder's own count goes through the same PatchProxy check, with the holder as
        // receiver, before it is computed locally.
        Object holderApplied = PatchProxy.apply(holder, ServiceHolder.class, "8");
        return (holderApplied != PatchProxyResult.class) ? ((Number) holderApplied).intValue() : holder.count(holder.services);
    }

    @Override
    public void addListener(KrnHub hub) {
        if (PatchProxy.applyVoidOneRefs(hub, this, TraceListenerHub.class, "3")) {
            return;
        }
        ServiceHolder holder = this.registry;
        // Adds to the holder's listeners only if the holder-level PatchProxy check did not already
        // handle this hub.
        if (!PatchProxy.applyVoidOneRefs(hub, holder, ServiceHolder.class, "6")) {
            holder.listeners.add(hub);
        }
    }

    @Override
    public void removeListener(@NonNull KrnHub hub) {
        if (PatchProxy.applyVoidOneRefs(hub, this, TraceListenerHub.class, "4")) {
            return;
        }
        ServiceHolder holder = this.registry;
        if (!PatchProxy.applyVoidOneRefs(hub, holder, ServiceHolder.class, "5")) {
            holder.listeners.remove(hub);
        }
    }
}
