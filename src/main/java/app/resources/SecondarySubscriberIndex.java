package app.resources;

import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * The secondary EventBus subscriber index (app.eventbus.SubscriberIndexCollector). It lists no
 * subscriber, so EventBus finds each subscriber's @Subscribe methods by reflection.
 */
public class SecondarySubscriberIndex implements SubscriberInfoIndex {
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        return null;
    }
}
