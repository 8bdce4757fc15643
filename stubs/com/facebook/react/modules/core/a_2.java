package com.facebook.react.modules.core;

import android.view.Choreographer;

/**
 * Stand-in for React Native's ChoreographerCompat (react-android is not served; this obfuscated
 * name is the one the code imports): one instance, on the main thread, that hands frame callbacks
 * to Android's Choreographer.
 */
public class a_2 {
    private static a_2 instance;

    public static a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** Runs the callback on the next frame. */
    public void b(a_3 callback) {
        Choreographer.getInstance().postFrameCallback(callback.frameCallback);
    }

    /** A callback that is told the frame time, in nanoseconds. */
    public abstract static class a_3 {
        final Choreographer.FrameCallback frameCallback = this::a;

        public abstract void a(long frameTimeNanos);
    }
}
