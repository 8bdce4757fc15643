package com.facebook.react.modules.core;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): a hook that may hold
 * back animation frames, per kind of animation.
 */
public interface FrameInterceptor {

    /** The kind of animation that a frame belongs to. */
    enum AnimatorType {
    }
}
