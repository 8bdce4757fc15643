package com.facebook.react.uimanager;

import com.facebook.react.modules.core.ChoreographerCompat.FrameCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the in-house React Native fork's UI-thread task queue (react-android is not
 * served): tasks added from any thread run, in order, on the frame the queue is posted to. waiting is
 * the flag (and the lock) that a thread waiting for the queue sleeps on.
 */
public class RenderProfileQueue extends FrameCallback {
    /** One queued task. */
    public interface Task {
        void run();
    }

    public final AtomicBoolean waiting = new AtomicBoolean();
    private final ArrayList<Task> tasks = new ArrayList<>();

    public void add(Task task) {
        synchronized (tasks) {
            tasks.add(task);
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        ArrayList<Task> batch;
        synchronized (tasks) {
            batch = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Task task : batch) {
            task.run();
        }
    }
}
