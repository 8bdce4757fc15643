package com.facebook.react.modules.core;

/**
 * Stand-in for React Native's timer manager (not served; the JS engine is not rebuilt here):
 * turns the idle callbacks that JS asked for on (g) and off (a), under the lock f.
 */
public class c_2 {
    public final Object f = new Object();
    public boolean sendIdleEvents;

    public void g() {
        sendIdleEvents = true;
    }

    public void a() {
        sendIdleEvents = false;
    }
}
