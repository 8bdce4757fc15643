/*
 * Builds its own EventBus, separate from the default instance, seeded with each subscriber index
 * that SubscriberIndexCollector gathers, and exposes register, unregister and post on it. Register
 * and unregister check the current registration first, so repeated calls for the same object do
 * nothing instead of reaching EventBus twice.
 */
package app.eventbus;

import com.kwai.robust.PatchProxy;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import patch.holder.BaseHolder;

/**
 * desc: 新建EventBus 作为EventBus通道
 */
public class EventBusBridge implements EventBridge {
    /**
     * Assigned once in the constructor; register, unregister and post all act on this instance.
     */
    public EventBus eventBus;
    public EventBusBridge() {
        if (PatchProxy.applyVoid(this, EventBusBridge.class, "1")) {
            return;
        }
        // Indexes let EventBus find subscriber methods from generated metadata instead of scanning
        // classes by reflection when an object registers.
        Set<SubscriberInfoIndex> subscriberInfoIndices = new SubscriberIndexCollector().getSubscriberIndexes();
        EventBusBuilder eventBusBuilder = EventBus.builder();
        for (SubscriberInfoIndex subscriberIndex : subscriberInfoIndices) {
            eventBusBuilder.addIndex(subscriberIndex);
        }
        eventBus = eventBusBuilder.build();
    }

    @Override
    public void register(@androidx.annotation.NonNull Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, EventBusBridge.class, "2")) {
            return;
        }
        // EventBus throws when the same object is registered twice, so an object that is already
        // registered returns here.
        if (eventBus.isRegistered(obj)) {
            return;
        }
        eventBus.register(obj);
    }

    @Override
    public void unregister(@androidx.annotation.NonNull Object obj) {
        if (PatchProxy.applyVoidOneRefs(obj, this, EventBusBridge.class, "3")) {
            return;
        }
        // Objects never registered, or already removed, return without touching EventBus.
        if (!eventBus.isRegistered(obj)) {
            return;
        }
        eventBus.unregister(obj);
    }

    @Override
    public void post(BaseHolder<?> event) {
        if (PatchProxy.applyVoidOneRefs(event, this, EventBusBridge.class, "4")) {
            return;
        }
        // Delivered to subscribers of the holder's class and, with EventBus's default event
        // inheritance, of its supertypes too.
        eventBus.post(event);
    }
}
