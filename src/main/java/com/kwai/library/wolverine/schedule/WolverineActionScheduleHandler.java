/*
 * Repeats a list of actions on the main thread. start posts one tick after the interval. Each tick
 * runs the queued actions in order and posts itself again while the started flag stays set. stop
 * clears the flag and removes the pending tick.
 */
package com.kwai.library.wolverine.schedule;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs its queued actions every interval on the main thread, from start until stop. One handler
 * is shared per data-adapter class (scheduleHandlerMap).
 */
public final class WolverineActionScheduleHandler {

    public static final Companion Companion = new Companion();

    public static final HashMap<Object, WolverineActionScheduleHandler> scheduleHandlerMap = new HashMap<>();

    public final long interval;

    public final ActionQueue actionQueue = new ActionQueue();

    public volatile boolean started;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Iterates a snapshot of the copy-on-write list, so an action added during a pass
            // first runs on the next pass.
            for (Runnable action : actionQueue.actions) {
                if (!started) {
                    return;
                }
                action.run();
            }
            if (started) {
                // The next tick is timed from the end of this pass, so with an interval of 1000
                // and actions taking 50 ms, ticks come about 1050 ms apart.
                handler.postDelayed(this, interval);
            }
        }
    };

    public WolverineActionScheduleHandler(long interval) {
        this.interval = interval;
    }

    /** The action runs at this handler's interval, whatever interval the caller passes. */
    public void addAction(long interval, Runnable action) {
        // Duplicates are judged by equals, so adding the same Runnable twice keeps one copy.
        if (!actionQueue.actions.contains(action)) {
            actionQueue.actions.add(action);
        }
    }

    public void start() {
        // A second start while running is ignored, so only one chain of ticks exists at a time.
        if (started) {
            return;
        }
        started = true;
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public static final class Companion {
    }

    public static final class ActionQueue {
        public final CopyOnWriteArrayList<Runnable> actions = new CopyOnWriteArrayList<>();
    }
}
