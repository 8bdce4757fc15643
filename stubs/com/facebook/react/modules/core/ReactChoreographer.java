package com.facebook.react.modules.core;

import android.view.Choreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactChoreographer (react-android is not served):
 * one instance, on the main thread, that runs the frame callbacks posted for the next frame in the
 * order of their kind, each once.
 */
public class ReactChoreographer {
    /** The kinds of frame work, in the order they run in a frame. */
    public enum CallbackType {
        PERF_MARKERS, DISPATCH_UI, NATIVE_ANIMATED_MODULE, TIMERS_EVENTS, IDLE_EVENT
    }

    private static ReactChoreographer instance;

    private final List<List<ChoreographerCompat.FrameCallback>> callbacks = new ArrayList<>();
    private final Choreographer.FrameCallback frame = this::doFrame;

    private ReactChoreographer() {
        for (int i = 0; i < CallbackType.values().length; i++) {
            callbacks.add(new ArrayList<>());
        }
    }

    /** Makes the one instance (on the main thread) if it is not there yet. */
    public static void initialize() {
        if (instance == null) {
            instance = new ReactChoreographer();
        }
    }

    public static ReactChoreographer getInstance() {
        initialize();
        return instance;
    }

    /** Runs the callback once, on the next frame. */
    public void postFrameCallback(CallbackType type, ChoreographerCompat.FrameCallback callback) {
        callbacks.get(type.ordinal()).add(callback);
        // One frame is asked for at a time: a pending ask is replaced, not doubled.
        Choreographer choreographer = Choreographer.getInstance();
        choreographer.removeFrameCallback(frame);
        choreographer.postFrameCallback(frame);
    }

    /** Takes back a callback posted and not yet run. */
    public void removeFrameCallback(CallbackType type, ChoreographerCompat.FrameCallback callback) {
        callbacks.get(type.ordinal()).remove(callback);
    }

    private void doFrame(long frameTimeNanos) {
        for (List<ChoreographerCompat.FrameCallback> queue : callbacks) {
            List<ChoreographerCompat.FrameCallback> due = new ArrayList<>(queue);
            queue.clear();
            for (ChoreographerCompat.FrameCallback callback : due) {
                callback.doFrame(frameTimeNanos);
            }
        }
    }
}
