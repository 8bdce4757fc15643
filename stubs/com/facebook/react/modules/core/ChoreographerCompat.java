package com.facebook.react.modules.core;

import android.view.Choreographer;

/**
 * Stand-in for React Native's ChoreographerCompat (react-android is not served): one instance, on the main thread, that hands frame callbacks
 * to Android's Choreographer.
 */
public class ChoreographerCompat {
    private static ChoreographerCompat instance;

    public static ChoreographerCompat getInstance() {
        if (instance == null) {
            instance = new ChoreographerCompat();
        }
        return instance;
    }

    /** Runs the callback on the next frame. */
    public void postFrameCallback(FrameCallback callback) {
        Choreographer.getInstance().postFrameCallback(callback.frameCallback);
    }

    /** A callback that is told the frame time, in nanoseconds. */
    public abstract static class FrameCallback {
        final Choreographer.FrameCallback frameCallback = this::doFrame;

        public abstract void doFrame(long frameTimeNanos);
    }
}
