/*
 * Static accessors for the frame provider object held in AnimatorHelper.provider; setting it logs
 * the old and new values through describeObject before replacing it.
 */
package com.kwai.performance.overhead.battery.animation;

import androidx.annotation.Keep;

import app.monitor.MonitorLogger;

@Keep
public class AnimationExportAPI {
    public static Object getAnimationProvider() {
        return AnimatorHelper.provider;
    }

    public static void setAnimationProvider(Object obj) {
        AnimatorState state = AnimatorHelper.state;
        MonitorLogger.info("AnimatorHelper", "setAnimationProvider() | old = " + AnimatorHelper.describeObject(AnimatorHelper.provider) + ", new = " + AnimatorHelper.describeObject(obj));
        // proxyHandler forwards every call it does not handle itself to this object.
        AnimatorHelper.provider = obj;
    }
}
