package com.facebook.react.modules.core;

/**
 * Stand-in for React Native's timer manager (not served; the JS engine is not rebuilt here):
 * turns the idle callbacks that JS asked for on and off, under the lock mIdleCallbackGuard.
 */
public class JavaTimerManager {
    public final Object mIdleCallbackGuard = new Object();
    public boolean sendIdleEvents;

    public void setChoreographerIdleCallback() {
        sendIdleEvents = true;
    }

    public void clearChoreographerIdleCallback() {
        sendIdleEvents = false;
    }
}
