/*
 * Configures the process-wide default EventBus with each subscriber index from
 * SubscriberIndexCollector, so later EventBus.getDefault() calls use those indexes.
 */
package app.eventbus;

import com.kwai.robust.PatchProxy;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

import logging.AppLogger;

public class EventBusInstaller implements BusInstaller {
    @Override
    public void install() {
        if (PatchProxy.applyVoid(this, EventBusInstaller.class, "1")) {
            return;
        }
        try {
            Set<SubscriberInfoIndex> subscriberInfoIndices = new SubscriberIndexCollector().getSubscriberIndexes();
            EventBusBuilder eventBusBuilder = EventBus.builder();
            for (SubscriberInfoIndex subscriberIndex : subscriberInfoIndices) {
                eventBusBuilder.addIndex(subscriberIndex);
            }
            // Throws EventBusException if a default instance already exists, for example after a
            // second install or an earlier getDefault call; that case is only logged below.
            eventBusBuilder.installDefaultEventBus();
        } catch (EventBusException e) {
            AppLogger.getInstance().error("EventBusInstaller", "", e);
        }
    }
}
