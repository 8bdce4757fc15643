/*
 * Takes follow-status events from the bus and, unless the event's skipSync flag is set, queues a
 * UserFollowChangeTask on the worker scheduler, which inserts or deletes the stored row.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import events.PageDurationCalculator;

import io.reactivex.functions.Consumer;

import route.RouteDefinition;

public final class FollowStatusConsumer<T> implements Consumer {
    public static final FollowStatusConsumer<PageDurationCalculator> INSTANCE = new FollowStatusConsumer<>();

    @Override
    public void accept(Object obj) {
        PageDurationCalculator event = (PageDurationCalculator) obj;
        if (!PatchProxy.applyVoidOneRefs(event, this, FollowStatusConsumer.class, "1") && !event.skipSync) {
            RouteDefinition.workerScheduler.scheduleDirect(new UserFollowChangeTask(event));
        }
    }
}
