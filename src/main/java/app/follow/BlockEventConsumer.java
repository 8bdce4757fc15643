/*
 * Receives block events from the bus and, for those whose blocked flag is set, hands a
 * BlockEventTask to the worker scheduler so the database delete runs off the caller's thread.
 */
package app.follow;

import com.kwai.robust.PatchProxy;

import events.KdsLogger;

import io.reactivex.functions.Consumer;

import route.RouteDefinition;

public final class BlockEventConsumer<T> implements Consumer {
    public static final BlockEventConsumer<KdsLogger> INSTANCE = new BlockEventConsumer<>();

    @Override
    public void accept(Object obj) {
        KdsLogger event = (KdsLogger) obj;
        if (!PatchProxy.applyVoidOneRefs(event, this, BlockEventConsumer.class, "1") && event.blocked) {
            RouteDefinition.workerScheduler.scheduleDirect(new BlockEventTask(event));
        }
    }
}
