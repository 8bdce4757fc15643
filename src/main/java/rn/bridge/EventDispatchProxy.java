/*
 * EventDispatcher that routes React Native events for an NsrReactContext host. Once the host has a
 * react context, events get their view tag remapped and go straight to UIManagerModule's
 * dispatcher. Before that, each event is emitted to the JS RCTEventEmitter at once. If the host
 * tracks listeners for the event's tag, a PendingEventTask is added that can later rewrite the tag
 * and resend the event to the real dispatcher. The host is then put into NSR mode for that tag.
 */
package rn.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.kwai.robust.PatchProxy;

import kds.config.FeatureFlags;
import nsr.NsrReactContext;

import java.util.Set;

public class EventDispatchProxy extends EventDispatcher {
    public NsrReactContext host;

    public EventDispatchProxy(NsrReactContext host, ReactApplicationContext context) {
        super(context);
        if (PatchProxy.applyVoidTwoRefs(host, context, this, EventDispatchProxy.class, "1")) {
            return;
        }
        this.host = host;
    }

    @Override
    public void dispatchEvent(final Event event) {
        if (PatchProxy.applyVoidOneRefs(event, this, EventDispatchProxy.class, "2")) {
            return;
        }
        if (host.getReactContext() != null) {
            // Values from getViewTag() are swapped through host.tagMapping unless FeatureFlags.disableTagMapping
            // is set or the PatchProxy hook takes over. A value with no mapping leaves the event
            // as it was.
            NsrReactContext nsrContext = host;
            // 替换为映射后的 tag
            if (!PatchProxy.applyVoidOneRefs(event, nsrContext, NsrReactContext.class, "5")
                    && !FeatureFlags.disableTagMapping && event != null) {
                // Example: with tagMapping holding 5 to 12, an event for view 5 is dispatched for
                // view 12.
                Integer mappedTag = nsrContext.tagMapping.get(event.getViewTag());
                if (mappedTag != null) {
                    event.setViewTag(mappedTag);
                }
            }
            host.getReactContext()
                    .getNativeModule(UIManagerModule.class).getEventDispatcher()
                    .dispatchEvent(event);
        } else {
            // With no react context yet, the event is emitted to JS now and may be replayed later
            // by the pending task.
            int tag = event.getViewTag();
            Set<PendingEventTask> set = host.getListeners(tag);
            event.dispatch(host.getJSModule(RCTEventEmitter.class));
            if (set != null) {
                set.add(new PendingEventTask() {
                    @Override
                    public void resolveCoalescingKey(int key, int newKey) {
                        if (PatchProxy.applyVoidIntInt(getClass(), "2", this, key, newKey)) {
                            return;
                        }
                        event.setViewTag(newKey);
                    }

                    @Override
                    public void run() {
                        if (PatchProxy.applyVoid(this, getClass(), "1")) {
                            return;
                        }
                        host.getReactContext()
                                .getNativeModule(UIManagerModule.class).getEventDispatcher()
                                .dispatchEvent(event);
                    }
                });
                // Only tags that have a listener set switch the host into NSR mode.
                host.setNsrMode(tag);
            }
        }
    }
}
