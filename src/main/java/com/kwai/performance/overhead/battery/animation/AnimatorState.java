/*
 * Holds animation throttling state: static switches and shared configs, plus per-instance page,
 * activity, fps, rule and frame bookkeeping. Its one method, reportAnimError, turns a tag and a
 * stack trace into a JSON record and hands it to the monitor reporter. AnimatorHelper uses it for
 * every reflective failure it catches.
 */
package com.kwai.performance.overhead.battery.animation;

import android.app.Activity;
import android.os.Handler;
import android.view.Choreographer;
import android.view.View;

import app.monitor.MonitorReporterImpl;

import com.kuaishou.llmerchant.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimatorState {
    public interface AnimationEventCallback {
        void onAnimationEvent(String animationType, View targetView, Object instance);
    }

    public static boolean debugEnabled;
    public static AnimatorState instance;
    public static AnimationEventCallback errorCallback;
    public static boolean enabled;
    public static final int disableAnimationAutoFps = R.id.disable_animation_auto_fps;
    public static Random random;
    public static int count;

    /**
     * Nested map keyed first by one string and then by another, shared by every instance because
     * it is static.
     */
    public static Map<String, Map<String, String>> configs;
    public boolean animating = false;
    public String pageName;
    public Activity activity;
    public Set<String> ignoredPages = new HashSet<>();
    public int lastFps = -1;
    public boolean paused = false;
    public String lastType;
    public String lastStack;
    /**
     * volatile so a write from one thread is seen by other threads without holding lock.
     */
    public volatile boolean stopped = false;

    public Choreographer choreographer;

    /**
     * final, so the monitor object never changes for code that synchronizes on it.
     */
    public final Object lock = new Object();
    public final List<Runnable> pendingTasks = new LinkedList<>();
    public Handler handler;
    public Map<Integer, Set<Integer>> frameTypes = new HashMap<>();
    public Map<Integer, Set<Integer>> frameStacks = new HashMap<>();
    public AnimationConfig config;
    public AnimationConfig.Rule activeRule;
    public AnimationConfig.Rule fallbackRule;
    public long startTime;

    /**
     * Builds an object with type and stack keys and records it under anim_error_collect_info. A
     * JSONException is ignored, so a partly filled object can still be recorded.
     */
    public static void reportAnimError(String tag, String stack) {
        JSONObject object = new JSONObject();
        try {
            object.put("type", tag);
            object.put("stack", stack);
        } catch (JSONException e) {
        }
        String content = object.toString();
        MonitorReporterImpl.INSTANCE.recordKeyValue("anim_error_collect_info", content, false);
    }
}
