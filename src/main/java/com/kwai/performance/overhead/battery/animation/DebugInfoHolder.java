/*
 * Keeps per-key frame statistics for debugging animation dispatch. recordGlobalFrame counts under
 * the key GLOBAL, and recordFrame counts under the callback's hash code joined to its string form.
 * Both use frameInfoMap, which is created on first use. updateFrameInfo maintains a frame count,
 * the gap between updates and an fps value that is refreshed about once a second.
 */
package com.kwai.performance.overhead.battery.animation;

import androidx.annotation.Keep;

import animcontrol.FrameStats;
import animtrace.TraceState;

import java.util.HashMap;
import java.util.Map;

public class DebugInfoHolder {
    public static Map<String, DoFrameInfo> globalFrameInfos;
    public static int infoIndex;
    public static int debugCount;
    public static Map<String, Object> debugValues;
    public static Map<String, TraceState> traceStates;
    public static Map<String, DoFrameInfo> frameInfoMap;

    public static void recordGlobalFrame() {
        if (frameInfoMap == null) {
            frameInfoMap = new HashMap<>();
        }
        updateFrameInfo(frameInfoMap, "GLOBAL");
    }

    public static void recordFrame(Object obj) {
        if (frameInfoMap == null) {
            frameInfoMap = new HashMap<>();
        }
        // Object keys start with the hash code's digits or a minus sign, so they never equal
        // GLOBAL. Two objects with the same hash and the same string still share one entry.
        updateFrameInfo(frameInfoMap, obj.hashCode() + "_" + obj);
    }

    public static void updateFrameInfo(Map<String, DoFrameInfo> frameInfos, String frameKey) {
        DoFrameInfo doFrameInfo = frameInfos.get(frameKey);
        long currentTimeMillis = System.currentTimeMillis();
        if (doFrameInfo == null) {
            doFrameInfo = new DoFrameInfo();
            doFrameInfo.fpsLastUpdate = currentTimeMillis;
            // Indices are handed out in first-seen order, starting at 1.
            doFrameInfo.index = ++infoIndex;
            frameInfos.put(frameKey, doFrameInfo);
        } else {
            long elapsed = currentTimeMillis - doFrameInfo.fpsLastUpdate;
            // Recompute the fps at most once per second.
            if (elapsed >= 1000) {
                // For example, 1250 ms elapsed with 75 new frames gives a scale of 0.8 and a
                // lastFps of 60.
                double scale = 1000.0d / ((double) elapsed);
                long frames = doFrameInfo.doFrameCount - doFrameInfo.lastDoFrameCount;
                doFrameInfo.lastFps = (int) Math.round(scale * ((double) frames));
                doFrameInfo.lastDoFrameCount = doFrameInfo.doFrameCount;
                doFrameInfo.fpsLastUpdate = currentTimeMillis;
                doFrameInfo.timeDiff = elapsed;
                doFrameInfo.frameDiff = frames;
            }
        }
        // On a new entry lastUpdate is still 0, so updateDiff equals the current time in
        // milliseconds.
        doFrameInfo.updateDiff = currentTimeMillis - doFrameInfo.lastUpdate;
        doFrameInfo.lastUpdate = currentTimeMillis;
        // The count rises after the fps step, so this frame falls into the next fps window.
        doFrameInfo.doFrameCount++;
        doFrameInfo.globalFrame = FrameStats.globalFrame;
    }

    @Keep
    public static class DoFrameInfo {
        public long doFrameCount;
        public long fpsLastUpdate;
        public int lastFps;
        public long lastDoFrameCount;
        public long lastUpdate;
        public long updateDiff;
        public long frameDiff;
        public long timeDiff;
        public long globalFrame;
        public int index;

        public DoFrameInfo() {
        }
    }
}
