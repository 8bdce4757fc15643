package com.facebook.react.uimanager;

import com.facebook.react.modules.core.ChoreographerCompat.FrameCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the in-house React Native fork's UI-thread task queue (react-android is not
 * served): tasks added from any thread run, in order, on the frame the queue is posted to. g is
 * the flag (and the lock) that a thread waiting for the queue sleeps on.
 */
public class RenderProfileQueue extends FrameCallback {
    /** One queued task. */
    public interface a_2 {
        void run();
    }

    public final AtomicBoolean g = new AtomicBoolean();
    private final ArrayList<a_2> tasks = new ArrayList<>();

    public void add(a_2 task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ArrayList<a_2> batch;
        synchronized (tasks) {
            batch = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (a_2 task : batch) {
            task.run();
        }
    }
}
