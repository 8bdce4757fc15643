package com.facebook.react.uimanager;

/**
 * Stand-in for the in-house React Native fork's UI manager (react-android is not served), apart
 * from React Native's UIManagerModule: its log tag and the observer told before a shadow node's
 * queued operations run.
 */
public class InHouseUIManager {
    public static final String TAG = "UIManager";

    public interface FlushObserver {
        void onBeforeFlush(long timestampNanos, ReactShadowNodeImpl shadowNode);
    }
}
