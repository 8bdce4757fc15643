/*
 * Collects one live player's play statistics and sends them through AnalyticsReporter as JSON.
 * Collectors and the duration and FMP helpers are handed out through the KrnHub methods.
 * startReporting must run before reportEnter or destroy, or neither sends anything. Both reports
 * come from buildReport, so they share the same fields; destroy then adds the duration and resets
 * the object.
 */
package com.kuaishou.live.playeradapter.statistics;

import app.feed.log.AnalyticsReporter;

import com.google.gson.Gson;
import com.kwai.video.waynelive.LivePlayerController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import livestats.CacheStats;
import livestats.DurationCalculator;
import livestats.FmpTracker;
import livestats.KdsLogger;
import livestats.KrnHub;
import livestats.StatsProvider;

/**
 * The play statistics of one live player. Once reporting has started, reportEnter sends
 * "live_play_enter" and destroy sends "live_play_leave" (with the play's duration), each with the
 * live's ids, the play-log fields and what every collector adds.
 */
public class PlayerStatistics implements KrnHub {
    public final LivePlayerController controller;
    public final CacheStats cacheStats;
    public final StatsProvider provider;
    public final List<KdsLogger> collectors = new ArrayList<>();
    public final DurationCalculator durationCalculator = new DurationCalculator();
    public final FmpTracker fmpTracker = new FmpTracker();
    public boolean tracking;
    public boolean reporting;
    /**
     * Sent as "enterAction" in every report; it stays 0 until setEnterAction is called.
     */
    public int enterAction;

    public PlayerStatistics(LivePlayerController controller, CacheStats cacheStats, StatsProvider provider) {
        this.controller = controller;
        this.cacheStats = cacheStats;
        this.provider = provider;
    }

    @Override
    public void addCollector(KdsLogger collector) {
        collectors.add(collector);
    }

    @Override
    public DurationCalculator getDurationCalculator() {
        return durationCalculator;
    }

    @Override
    public FmpTracker getFmpTracker() {
        return fmpTracker;
    }

    @Override
    public void startTracking() {
        tracking = true;
    }

    @Override
    public void startReporting() {
        reporting = true;
    }

    @Override
    public void setEnterAction(int enterAction) {
        this.enterAction = enterAction;
    }

    @Override
    public void reportEnter() {
        if (reporting) {
            report("live_play_enter", buildReport());
        }
    }

    @Override
    public void destroy() {
        if (reporting) {
            // The leave report is built before the state below is reset, so it still has every
            // collector's fields.
            Map<String, Object> report = buildReport();
            report.put("duration", durationCalculator.getDuration());
            report("live_play_leave", report);
        }
        // With the flags and collectors cleared, a second destroy or a later reportEnter sends
        // nothing until startReporting runs again.
        reporting = false;
        tracking = false;
        collectors.clear();
    }

    private Map<String, Object> buildReport() {
        // LinkedHashMap keeps the keys in insertion order, so the JSON lists the fixed fields
        // first.
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("liveStreamId", provider.getLiveStreamId());
        report.put("authorId", provider.getAuthorId());
        report.put("streamInfo", provider.getStreamInfoJson());
        report.put("level", cacheStats.level);
        report.put("enterAction", enterAction);
        report.put("fmpTime", fmpTracker.fmpTime);
        // The calculator and then each collector, in the order they were added, write into the
        // same map; a key they put again replaces the value set above.
        durationCalculator.fill(report);
        for (KdsLogger collector : collectors) {
            collector.collect(report);
        }
        return report;
    }

    private void report(String key, Map<String, Object> report) {
        AnalyticsReporter.report(key, new Gson().toJson(report));
    }
}
