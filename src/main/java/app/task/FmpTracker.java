package app.task;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds tasks until dispatching starts (StartDispatchTask), then hands them, and every later one,
 * to the coroutine dispatcher in the order they came.
 */
public final class FmpTracker {
    /** Set by StartDispatchTask once startDispatch has returned. */
    public static volatile boolean dispatchStarted;

    private final List<Runnable> pending = new ArrayList<>();
    private CoroutineDispatcher dispatcher;

    public void enqueue(Runnable task) {
        CoroutineDispatcher target;
        synchronized (this) {
            target = dispatcher;
            if (target == null) {
                pending.add(task);
                return;
            }
        }
        target.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }

    public static void startDispatch(CoroutineDispatcher dispatcher, FmpTracker tracker) {
        List<Runnable> tasks;
        synchronized (tracker) {
            tracker.dispatcher = dispatcher;
            tasks = new ArrayList<>(tracker.pending);
            tracker.pending.clear();
        }
        for (Runnable task : tasks) {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
        }
    }
}
