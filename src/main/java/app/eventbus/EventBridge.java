package app.eventbus;

import patch.holder.BaseHolder;

/**
 * Event channel abstraction. post accepts only BaseHolder events.
 */
public interface EventBridge {
     void register(@f0.a_2 Object obj);
     void unregister(@f0.a_2 Object obj);
     void post(BaseHolder<?> event);
}
