package com.facebook.react.modules.debug;

/**
 * Stand-in for React Native (not served; the JS engine is not rebuilt here): what the bridge tells
 * of each JS frame it watched, whether it janked, with the stack snapshot's id and the frame's time.
 */
public interface JSJankCallback {

    enum JSJankType {
        NO_JANK,
        JANK
    }

    void onJankChecked(JSJankType type, long snapshotId, long duration);
}
