/*
 * Contract for subscribing objects to an event channel and posting BaseHolder events.
 */
package app.eventbus;

import patch.holder.BaseHolder;

public interface EventBridge {
     void register(@androidx.annotation.NonNull Object obj);
     void unregister(@androidx.annotation.NonNull Object obj);
     void post(BaseHolder<?> event);
}
