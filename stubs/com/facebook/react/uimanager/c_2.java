package com.facebook.react.uimanager;

/**
 * Stand-in for the in-house React Native fork's UI manager (react-android is not served; this
 * obfuscated name is the one the code imports): its log tag and the observer told before a shadow
 * node's queued operations run.
 */
public class c_2 {
    public static final String h = "UIManager";

    public interface b_2 {
        void b(long timestampNanos, ReactShadowNodeImpl shadowNode);
    }
}
