/*
 * Listener that relays bubble lifecycle callbacks for one MkBubble host. Each callback first
 * notifies BubbleEvents with this bridge and the builder. If the host's params hold a listener,
 * the same callback is then repeated on it with the host in place of the builder; the dismiss code
 * is passed on unchanged. Appear also logs an APPEAR event with the host's title, bubbleKey and
 * report params, whether or not a listener is set.
 */
package app.webview2;

import com.kwai.robust.PatchProxy;

import bubble.BubbleEvents;
import bubble.BubbleListener;

import bubble2.BubbleBuilder;

import bubblelog.BubbleConstants;
import bubblelog.BubbleLogger;

import mkbubble.MkBubble;

import kotlin.jvm.internal.Intrinsics;

public final class BubbleLifecycleBridge implements BubbleListener {
    public final MkBubble host;

    public BubbleLifecycleBridge(MkBubble krnPageLoadTimeReport) {
        this.host = krnPageLoadTimeReport;
    }

    @Override
    public void onAppear(BubbleBuilder pop) {
        if (PatchProxy.applyVoidOneRefs(pop, this, BubbleLifecycleBridge.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pop, "pop");
        BubbleEvents.notifyAppear(this, pop);
        // The listener is read from params on every call, so one set after construction is still
        // reached.
        BubbleListener d = host.getParams().getListener();
        if (d != null) {
            d.onAppear(host);
        }
        BubbleLogger.LOGGER.logEvent(host.getParams().getTitle(), BubbleConstants.Events.APPEAR, host.bubbleKey,
                host.getParams().getReportParams());
    }

    @Override
    public void onShow(BubbleBuilder pop) {
        if (PatchProxy.applyVoidOneRefs(pop, this, BubbleLifecycleBridge.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(pop, "pop");
        BubbleEvents.notifyShow(this, pop);
        BubbleListener d = host.getParams().getListener();
        if (d == null) {
            return;
        }
        d.onShow(host);
    }

    @Override
    public void onCancel(BubbleBuilder pop) {
        if (PatchProxy.applyVoidOneRefs(pop, this, BubbleLifecycleBridge.class, "4")) {
            return;
        }
        BubbleEvents.notifyCancel(this, pop);
        BubbleListener d = host.getParams().getListener();
        if (d != null) {
            d.onCancel(host);
        }
    }

    @Override
    public void onDismiss(BubbleBuilder pop, int i) {
        // The patch check is inverted here: the body runs only when the proxy returns false, like
        // the early returns in the other callbacks.
        if (!PatchProxy.applyVoidObjectInt(BubbleLifecycleBridge.class, "2", this, pop, i)) {
            Intrinsics.checkNotNullParameter(pop, "pop");
            BubbleEvents.notifyDismiss(this, pop, i);
            BubbleListener d = host.getParams().getListener();
            if (d != null) {
                d.onDismiss(host, i);
            }
        }
    }
}
