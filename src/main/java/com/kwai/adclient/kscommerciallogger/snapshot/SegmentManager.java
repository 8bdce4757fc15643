package com.kwai.adclient.kscommerciallogger.snapshot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the segments (named snapshots) logged inside each session, and when the session was last
 * logged to, until the session is flushed. At most cacheLimit() segments are kept; past the limit
 * the oldest is dropped.
 */
public enum SegmentManager {
    Instance;

    private static final int CACHE_LIMIT = 500;

    private final List<Segment> segments = new ArrayList<>();
    private final Map<String, Long> modifyTimes = new HashMap<>();

    private static final class Segment {
        final String sessionId;
        final String name;
        final JsonObject info;

        Segment(String sessionId, String name, JsonObject info) {
            this.sessionId = sessionId;
            this.name = name;
            this.info = info;
        }
    }

    /** Logs one segment into the session; logTime (epoch ms) becomes the session's modify time. */
    public synchronized void record(String sessionId, String name, JsonObject info, long logTime) {
        if (segments.size() >= CACHE_LIMIT) {
            segments.remove(0);
        }
        segments.add(new Segment(sessionId, name, info));
        modifyTimes.put(sessionId, logTime);
    }

    /** The time the session was last logged to, or 0 for an unknown session. */
    public synchronized long loadSessionModifyTime(String sessionId) {
        Long time = modifyTimes.get(sessionId);
        return time == null ? 0 : time;
    }

    /** The segments of the sessions, in logging order, each as {"name": ..., "info": ...}. */
    public synchronized JsonArray justLoadInfoBySessionIds(String[] sessionIds) {
        JsonArray result = new JsonArray();
        for (String sessionId : sessionIds) {
            for (Segment segment : segments) {
                if (segment.sessionId.equals(sessionId)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("name", segment.name);
                    item.add("info", segment.info);
                    result.add(item);
                }
            }
        }
        return result;
    }

    public synchronized void clearBySessionIds(String[] sessionIds) {
        for (String sessionId : sessionIds) {
            segments.removeIf(segment -> segment.sessionId.equals(sessionId));
            modifyTimes.remove(sessionId);
        }
    }

    public int cacheLimit() {
        return CACHE_LIMIT;
    }

    public synchronized int segmentSize() {
        return segments.size();
    }

    /** True once the cache is at least four fifths full. */
    public synchronized boolean isOverThreshold() {
        return segments.size() * 5 >= CACHE_LIMIT * 4;
    }

    /** The segment name logged most often, with its count. */
    public synchronized Map.Entry<String, Integer> mostUsedSegmentInfo() {
        Map<String, Integer> counts = new HashMap<>();
        String top = null;
        int topCount = 0;
        for (Segment segment : segments) {
            int count = counts.merge(segment.name, 1, Integer::sum);
            if (count > topCount) {
                top = segment.name;
                topCount = count;
            }
        }
        return new AbstractMap.SimpleEntry<>(top, topCount);
    }
}
