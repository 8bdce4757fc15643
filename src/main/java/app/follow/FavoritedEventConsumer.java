/*
 * Takes favorite events from the bus and queues a FavoritedUpdateTask for the event's user on the
 * worker scheduler, so the stored JSON is rewritten off the caller's thread.
 */
package app.follow;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;

import favorite.FavoriteEvent;

import io.reactivex.functions.Consumer;

import route.RouteDefinition;

public final class FavoritedEventConsumer<T> implements Consumer {
    public static final FavoritedEventConsumer<FavoriteEvent> INSTANCE = new FavoritedEventConsumer<>();


    @Override
    public void accept(Object obj) {
        FavoriteEvent event = (FavoriteEvent) obj;
        // Null events and events without a user are ignored.
        if (!PatchProxy.applyVoidOneRefs(event, this, FavoritedEventConsumer.class, "1") && event != null) {
            User user = event.user;
            if (user != null) {
                RouteDefinition.workerScheduler.scheduleDirect(new FavoritedUpdateTask(user));
            }
        }
    }
}
