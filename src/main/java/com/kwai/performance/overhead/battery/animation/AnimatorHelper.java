/*
 * Takes over animation frame dispatch through reflection-backed static state. proxyHandler answers
 * calls made on a proxied frame provider and routes some of them to frameProvider and the rest to
 * provider. frameCallback and postRunnable are two per-frame entry points: while
 * AnimationSwitches.throttleEnabled is on, they walk callbacks, run the animation callbacks that
 * mode selects through doAnimationFrame, and post themselves again; while it is off, they hand the
 * frame to originalCallback or originalRunnable. The reflective helpers catch every Throwable,
 * report it through AnimatorState.reportAnimError and log it instead of rethrowing.
 */
package com.kwai.performance.overhead.battery.animation;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;

import animcontrol.AnimationSwitches;
import frameinvoker.AnimationFrameInvoker;
import frameprovider.FrameProviderDelegate;
import app.monitor.MonitorLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnimatorHelper {
    /**
     * These must be assigned before frameCallback, postRunnable or proxyHandler run, because those
     * paths dereference them directly.
     */
    public static Choreographer choreographer;
    public static FrameProviderDelegate frameProvider;
    public static AnimationFrameInvoker frameDispatcher;
    public static Method postCallbackMethod;
    public static Method getFrameTimeMethod;
    public static Method doFrameMethod;
    public static Method cleanUpMethod;
    public static Object provider;

    public static AnimatorState state;
    public static Object target;
    /**
     * Any value other than 1 or 2, including this default of 3, makes a throttled frame run no
     * animation callbacks while it still posts itself again.
     */
    public static int mode = 3;
    /**
     * Plain HashMap keyed by method name, filled only while countReflectCalls is on.
     */
    public static Map<String, Long> methodCallCounts;
    public static Object choreoHandler;
    public static Field callbackField;
    public static Object handlerTarget;
    // Handles calls made on the proxied frame provider.
    public static InvocationHandler proxyHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            // The intercept check comes before counting, so intercepted postFrameCallback calls
            // are not counted. The caller's callback argument is replaced by this helper's
            // frameCallback, and null is returned.
            if (AnimationSwitches.hookEnabled && AnimationSwitches.interceptPostFrameCallback && "postFrameCallback".equals(name)) {
                AnimatorHelper.postFrameCallback(AnimatorHelper.frameCallback, 0L);
                return null;
            }
            if (AnimationSwitches.countReflectCalls) {
                AnimatorHelper.countMethodCall(method);
            }
            // getFrameTime is served by frameProvider, not by the proxied provider.
            if ("getFrameTime".equals(name)) {
                return AnimatorHelper.frameProvider.getFrameTime();
            }
            if ("postCommitCallback".equals(name)) {
                // The runnable goes to frameProvider with retryLimit as the first argument and a
                // null token, and null is returned.
                AnimatorHelper.frameProvider.postCallback(AnimatorHelper.retryLimit, (Runnable) args[0], null);
            } else {
                if ("getFrameDelay".equals(name)) {
                    // getFrameDelay is answered by the real provider.
                    return method.invoke(AnimatorHelper.provider, args);
                }
                // Every method not handled above runs on provider with the original arguments.
                if (!"setFrameDelay".equals(name)) {
                    return method.invoke(AnimatorHelper.provider, args);
                }
                // setFrameDelay is not forwarded to provider; only frameProvider receives the new
                // delay.
                AnimatorHelper.frameProvider.setFrameDelay((Long) args[0]);
            }
            return null;
        }
    };
    public static int retryLimit = 3;
    public static Object frameSource;
    /**
     * Both maps are keyed by callback hashCode and only their keys are checked, so two callbacks
     * with equal hash codes share one entry.
     */
    public static Map<Integer, Boolean> pendingCallbacks = new ConcurrentHashMap<>();
    public static Map<Integer, Boolean> activeCallbacks = new ConcurrentHashMap<>();
    /**
     * The list walked on each throttled frame; a null entry found during a frameCallback pass
     * triggers cleanUpList.
     */
    public static ArrayList<Object> callbacks;
    public static Choreographer.FrameCallback originalCallback;
    public static boolean hooked = false;
    /**
     * lastFrameTime records every frame that frameCallback receives, while lastRealFrameTime
     * records only frames passed through unthrottled.
     */
    public static long lastFrameTime = 0L;
    public static long lastRealFrameTime = 0L;
    /**
     * Posted to choreographer by postFrameCallback. Each throttled frame posts it again, so it
     * runs every frame until throttling is switched off; it then forwards one frame to
     * originalCallback and stops posting itself.
     */
    public static final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            AnimatorHelper.lastFrameTime = frameTimeNanos;
            if (AnimationSwitches.throttleEnabled) {
                int currentMode = AnimatorHelper.mode;
                int index = 0;
                // Mode 2 runs callbacks missing from pendingCallbacks, mode 1 only those in activeCallbacks.
                if (currentMode == 2) {
                    // A frame time of 0 or less, such as the -1 that getFrameTime returns on
                    // failure, skips the whole pass.
                    long frameTime = AnimatorHelper.getFrameTime();
                    // The size is read once, so entries appended during the pass are not visited.
                    int size = AnimatorHelper.callbacks.size();
                    boolean hasNullCallback = false;
                    while (frameTime > 0L) {
                        ArrayList<Object> list = AnimatorHelper.callbacks;
                        // The field is read again on each step, so setting it to null ends the
                        // pass.
                        if (list == null || index >= size) {
                            break;
                        }
                        Object callback = list.get(index);
                        if (callback == null) {
                            hasNullCallback = true;
                        } else if (!AnimatorHelper.pendingCallbacks.containsKey(callback.hashCode())) {
                            AnimatorHelper.doAnimationFrame(callback, frameTime);
                        }
                        index++;
                    }
                    // Cleanup runs once after the pass, rather than while indices into the list
                    // are still in use.
                    if (hasNullCallback) {
                        AnimatorHelper.cleanUpList();
                    }
                } else if (currentMode == 1) {
                    long frameTime = AnimatorHelper.getFrameTime();
                    int size = AnimatorHelper.callbacks.size();
                    boolean hasNullCallback = false;
                    while (frameTime > 0L) {
                        ArrayList<Object> list = AnimatorHelper.callbacks;
                        if (list == null || index >= size) {
                            break;
                        }
                        Object callback = list.get(index);
                        if (callback == null) {
                            hasNullCallback = true;
                        } else if (AnimatorHelper.activeCallbacks.containsKey(callback.hashCode())) {
                            AnimatorHelper.doAnimationFrame(callback, frameTime);
                        }
                        index++;
                    }
                    if (hasNullCallback) {
                        AnimatorHelper.cleanUpList();
                    }
                }
                AnimatorHelper.postFrameCallback(AnimatorHelper.frameCallback, 0L);
            } else {
                AnimatorHelper.lastRealFrameTime = frameTimeNanos;
                if (AnimationSwitches.debugEnabled) {
                    MonitorLogger.debug("AnimatorHelper", "doFrame(real) | " + frameTimeNanos);
                    DebugInfoHolder.recordGlobalFrame();
                }
                // Unthrottled frames go straight to the original callback with the same timestamp.
                AnimatorHelper.originalCallback.doFrame(frameTimeNanos);
            }
        }
    };
    /**
     * Runnable counterpart of frameCallback, posted again through the reflective
     * postCallbackMethod rather than through postFrameCallback.
     */
    public static final Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            if (AnimationSwitches.throttleEnabled) {
                int currentMode = AnimatorHelper.mode;
                if (currentMode == 2) {
                    // Unlike frameCallback, this path has no positive frame time check, so a
                    // failed getFrameTime passes -1 to each selected callback.
                    long frameTime = AnimatorHelper.getFrameTime();
                    int size = AnimatorHelper.callbacks.size();
                    // Callbacks are copied first and run afterwards, so changes a callback makes
                    // to the list while it runs do not shift the iteration. Null or unreadable
                    // entries are dropped, and no cleanUpList follows.
                    ArrayList<Object> snapshot = new ArrayList<>();
                    int index = 0;
                    while (true) {
                        ArrayList<Object> list = AnimatorHelper.callbacks;
                        if (list == null || index >= size) {
                            break;
                        }
                        Object callback = null;
                        try {
                            callback = list.get(index);
                        } catch (Throwable e) {
                            // an entry that can't be read is skipped
                        }
                        if (callback != null) {
                            snapshot.add(callback);
                        }
                        index++;
                    }
                    for (Object callback : snapshot) {
                        if (!AnimatorHelper.pendingCallbacks.containsKey(callback.hashCode())) {
                            AnimatorHelper.doAnimationFrame(callback, frameTime);
                        }
                    }
                } else if (currentMode == 1) {
                    long frameTime = AnimatorHelper.getFrameTime();
                    int size = AnimatorHelper.callbacks.size();
                    ArrayList<Object> snapshot = new ArrayList<>();
                    int index = 0;
                    while (true) {
                        ArrayList<Object> list = AnimatorHelper.callbacks;
                        if (list == null || index >= size) {
                            break;
                        }
                        Object callback = null;
                        try {
                            callback = list.get(index);
                        } catch (Throwable e) {
                            // an entry that can't be read is skipped
                        }
                        if (callback != null) {
                            snapshot.add(callback);
                        }
                        index++;
                    }
                    for (Object callback : snapshot) {
                        if (AnimatorHelper.activeCallbacks.containsKey(callback.hashCode())) {
                            AnimatorHelper.doAnimationFrame(callback, frameTime);
                        }
                    }
                }
                Runnable action = AnimatorHelper.postRunnable;
                try {
                    if (AnimationSwitches.countReflectCalls) {
                        AnimatorHelper.countMethodCall(AnimatorHelper.postCallbackMethod);
                    }
                    // If this invocation throws, the runnable is not posted again, and the
                    // throttled loop stops until something else posts it.
                    AnimatorHelper.postCallbackMethod.invoke(AnimatorHelper.choreographer, 1, action, null, 0L);
                } catch (Throwable e) {
                    String stackTraceString = Log.getStackTraceString(e);
                    AnimatorState.reportAnimError("AnimatorHelper", stackTraceString);
                    MonitorLogger.error("AnimatorHelper",
                            "postCallbackDelayedInternal() error | action = " + action + ", token " + null + ", delay = 0\n"
                            + stackTraceString);
                }
            } else {
                if (AnimationSwitches.debugEnabled) {
                    MonitorLogger.debug("AnimatorHelper", "doFrame(real) | " + System.nanoTime());
                    DebugInfoHolder.recordGlobalFrame();
                }
                // Unthrottled, the original runnable runs once and this runnable is not posted
                // again.
                AnimatorHelper.originalRunnable.run();
            }
        }
    };
    public static Runnable originalRunnable;

    /**
     * Invokes cleanUpMethod on target with no arguments; failures are reported and logged, never
     * thrown.
     */
    public static void cleanUpList() {
        try {
            if (AnimationSwitches.countReflectCalls) {
                countMethodCall(cleanUpMethod);
            }
            cleanUpMethod.invoke(target);
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            AnimatorState.reportAnimError("AnimatorHelper", stackTraceString);
            MonitorLogger.error("AnimatorHelper", "cleanUpList() error\n" + stackTraceString);
        }
    }

    /**
     * Counts the reflective getFrameTime method for statistics but reads the time from
     * frameProvider directly; callers treat -1 as failure.
     */
    public static long getFrameTime() {
        try {
            if (AnimationSwitches.countReflectCalls) {
                countMethodCall(getFrameTimeMethod);
            }
            return frameProvider.getFrameTime();
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            AnimatorState.reportAnimError("AnimatorHelper", stackTraceString);
            MonitorLogger.error("AnimatorHelper", "getFrameTime() error | provider = " + provider + "\n" + stackTraceString);
            return -1L;
        }
    }

    /**
     * For example, two calls for a method named doFrame leave its count at 2. Overloads share one
     * counter because the key is only the name.
     */
    public static void countMethodCall(Method method) {
        if (methodCallCounts == null) {
            methodCallCounts = new HashMap<>();
        }
        String name = method.getName();
        Long callCount = methodCallCounts.get(name);
        if (callCount == null) {
            methodCallCounts.put(name, 1L);
        } else {
            methodCallCounts.put(name, callCount + 1L);
        }
    }

    /**
     * Appends the simple class name in parentheses, so an object printing as X of class Foo gives
     * X(Foo). Anonymous classes have an empty simple name, so nothing is appended for them.
     */
    public static String describeObject(Object obj) {
        if (obj == null) {
            return "null";
        }
        String simpleName = obj.getClass().getSimpleName();
        return obj + (TextUtils.isEmpty(simpleName) ? "" : "(" + obj.getClass().getSimpleName() + ")");
    }

    /**
     * Records the callback in the debug statistics first, then uses frameDispatcher on API 24 and
     * up and calls doFrameMethod reflectively on older releases. The call is counted on both
     * paths, and any Throwable is reported and logged.
     */
    public static void doAnimationFrame(Object callback, long frameTime) {
        if (AnimationSwitches.debugEnabled) {
            DebugInfoHolder.recordFrame(callback);
        }
        try {
            if (AnimationSwitches.countReflectCalls) {
                countMethodCall(doFrameMethod);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                frameDispatcher.doAnimationFrame(callback, frameTime);
                return;
            }
            doFrameMethod.invoke(callback, frameTime);
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            AnimatorState.reportAnimError("AnimatorHelper", stackTraceString);
            MonitorLogger.error("AnimatorHelper",
                    "doAnimationFrame() error | callback = " + callback + ", frameTime = " + frameTime + "\n" + stackTraceString);
        }
    }

    // Always re-posts this helper's own frame callback.
    public static void postFrameCallback(Choreographer.FrameCallback callback, long delay) {
        // Failures are reported and logged instead of thrown, so a failed post leaves
        // frameCallback unscheduled.
        try {
            choreographer.postFrameCallback(frameCallback);
        } catch (Throwable e) {
            String stackTraceString = Log.getStackTraceString(e);
            AnimatorState.reportAnimError("AnimatorHelper", stackTraceString);
            MonitorLogger.error("AnimatorHelper",
                    "postCallbackDelayedInternal() error | callback = " + callback + ", delay = " + delay + "\n"
                    + stackTraceString);
        }
    }
}
