/*
 * Receives the load timings of an LLKrnFragment page and reports them as an "LLMERCHANT_TTI"
 * event, at most once each time the "canLogTTI" preference is set. The page timestamps and the
 * stored KRN and KXB init timestamps pass through TtiTracker.offsetElapsed with the stored
 * launchPreTime. A summary of PreRequestStats is added, and those stats are then cleared. Every
 * numeric value is range-checked, and either the event or an error is logged. TtiPreferences,
 * TtiTracker and PreRequestStats supply shared static state that this call both reads and resets.
 */
package com.kwai.llmerchant.home;

import android.content.SharedPreferences;

import com.kwai.llmerchant.tabview.LLKrnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import json.GsonUtil2;

import java.util.HashMap;
import java.util.Map;

import json.ButtonData;

import launchprefs.TtiPreferences;

import logging.AccountLogger;

import logparams.LogParams;

import prerequest.PreRequestStats;

import app.feature.sidebar.SideBarStatusTypeToken;
import app.feature.sidebar.TtiTracker;

import appconfig.AppContextHolder;
import app.feature.sidebar.TtiLogBiz;

public final class TtiReporter implements LLKrnFragment.LoadTimingListener {
    @Override
    public void reportTiming(long tti1Time, long tti2Time, long tti3Time, long pageCreateTime, long bundleLoadStartTime, long engineEndTime, long bundleLoadEndTime) {
        // Each PatchProxy check can take over either the whole call or a single step; the code
        // below a check runs only when it does not.
        if (PatchProxy.isSupport(TtiReporter.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time), Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime)}, this, TtiReporter.class, "1")) {
            return;
        }
        TtiTracker tracker = TtiTracker.INSTANCE;
        if (!PatchProxy.isSupport(TtiTracker.class) || !PatchProxy.applyVoid(new Object[]{Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time), Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime)}, tracker, TtiTracker.class, "1")) {
            SharedPreferences sharedPreferences = TtiPreferences.prefs;
            // Only the first page load after a launch is reported.
            if (sharedPreferences.getBoolean("canLogTTI", false)) {
                // The flag is cleared before anything is built or validated, so a later failure or
                // an invalid set is not retried on the next page load.
                TtiPreferences.setCanLogTti(false);
                Object apply;
                HashMap<String, Object> hashMap;
                if (PatchProxy.isSupport(TtiTracker.class) && (apply = PatchProxy.apply(new Object[]{Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime), Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time)}, tracker, TtiTracker.class, "3")) != PatchProxyResult.class) {
                    hashMap = (HashMap<String, Object>) apply;
                } else {
                    // Missing stored values default to 0; launchTime, launchPreTime and launchMode
                    // go into the map raw, and every other timestamp passes through offsetElapsed
                    // with launchPreTime.
                    long launchMode = sharedPreferences.getLong("launchMode", 0L);
                    long launchTime = sharedPreferences.getLong("launchTime", 0L);
                    long launchPreTime = sharedPreferences.getLong("launchPreTime", 0L);
                    long krnModuleStartOffset = tracker.offsetElapsed(sharedPreferences.getLong("krnInitModuleStartTime", 0L), launchPreTime);
                    long krnModuleEndOffset = tracker.offsetElapsed(sharedPreferences.getLong("krnInitModuleEndTime", 0L), launchPreTime);
                    long krnInitStartOffset = tracker.offsetElapsed(sharedPreferences.getLong("krnInitStartTime", 0L), launchPreTime);
                    long krnInitEndOffset = tracker.offsetElapsed(sharedPreferences.getLong("krnInitEndTime", 0L), launchPreTime);
                    long kxbModuleStartOffset = tracker.offsetElapsed(sharedPreferences.getLong("kxbInitModuleStartTime", 0L), launchPreTime);
                    long kxbModuleEndOffset = tracker.offsetElapsed(sharedPreferences.getLong("kxbInitModuleEndTime", 0L), launchPreTime);
                    long pageCreateOffset = tracker.offsetElapsed(pageCreateTime, launchPreTime);
                    long bundleLoadStartOffset = tracker.offsetElapsed(bundleLoadStartTime, launchPreTime);
                    long engineEndOffset = tracker.offsetElapsed(engineEndTime, launchPreTime);
                    long bundleLoadEndOffset = tracker.offsetElapsed(bundleLoadEndTime, launchPreTime);
                    long tti1Offset = tracker.offsetElapsed(tti1Time, launchPreTime);
                    long tti2Offset = tracker.offsetElapsed(tti2Time, launchPreTime);
                    long tti3Offset = tracker.offsetElapsed(tti3Time, launchPreTime);
                    HashMap<String, Object> timingParams = new HashMap<>();
                    timingParams.put("launchTime", Long.valueOf(launchTime));
                    timingParams.put("launchPreTime", Long.valueOf(launchPreTime));
                    timingParams.put("launchMode", Long.valueOf(launchMode));
                    timingParams.put("krnInitModuleStartTime", Long.valueOf(krnModuleStartOffset));
                    timingParams.put("krnInitModuleEndTime", Long.valueOf(krnModuleEndOffset));
                    timingParams.put("krnInitStartTime", Long.valueOf(krnInitStartOffset));
                    timingParams.put("krnInitEndTime", Long.valueOf(krnInitEndOffset));
                    timingParams.put("kxbInitModuleStartTime", Long.valueOf(kxbModuleStartOffset));
                    timingParams.put("kxbInitModuleEndTime", Long.valueOf(kxbModuleEndOffset));
                    timingParams.put("pageCreateTime", Long.valueOf(pageCreateOffset));
                    timingParams.put("bundleLoadStartTime", Long.valueOf(bundleLoadStartOffset));
                    timingParams.put("engineEndTime", Long.valueOf(engineEndOffset));
                    timingParams.put("bundleLoadEndTime", Long.valueOf(bundleLoadEndOffset));
                    // tti0 is the later of engine end and bundle-load end; for example, offsets
                    // 800 and 950 give tti0 = 950.
                    timingParams.put("tti0", Long.valueOf(Math.max(engineEndOffset, bundleLoadEndOffset)));
                    timingParams.put("tti1", Long.valueOf(tti1Offset));
                    timingParams.put("tti2", Long.valueOf(tti2Offset));
                    timingParams.put("tti3", Long.valueOf(tti3Offset));
                    if (!PatchProxy.applyVoidObjectLong(TtiTracker.class, "4", tracker, timingParams, launchPreTime)) {
                        PreRequestStats preRequestStats = PreRequestStats.INSTANCE;
                        // Pre-request stats are marked inactive before they are read, then copied
                        // into one ButtonData that is stored as a single string under
                        // prerequest_extra.
                        PreRequestStats.active = false;
                        ButtonData twinsMap = new ButtonData();
                        HashMap<String, Long> requestTimestamps = PreRequestStats.prerequestTimestamps;
                        tracker.reportTimings(twinsMap, launchPreTime, requestTimestamps, "prerequest_timestamp");
                        HashMap<String, Long> responseTimestamps = PreRequestStats.preresponseTimestamps;
                        tracker.reportTimings(twinsMap, launchPreTime, responseTimestamps, "preresponse_timestamp");
                        HashMap<String, Long> requestCosts = PreRequestStats.prerequestCost;
                        twinsMap.put("prerequest_cost", GsonUtil2.toTypedMap(requestCosts, String.class, Long.TYPE));
                        HashMap<String, Boolean> noNetFlags = PreRequestStats.prerequestNoNet;
                        twinsMap.put("prerequest_no_net", GsonUtil2.toTypedMap(noNetFlags, String.class, Boolean.TYPE));
                        HashMap<String, HashMap<String, Boolean>> hitInfo = PreRequestStats.prerequestHitInfo;
                        twinsMap.put("prerequest_hit_info", GsonUtil2.toTypedMap(hitInfo, String.class, new SideBarStatusTypeToken().getType()));
                        twinsMap.putLong("prerequest_start", PreRequestStats.prerequestStart);
                        timingParams.put("prerequest_extra", twinsMap.toString());
                        // After the copy, the five pre-request maps are cleared so the next report
                        // starts empty; prerequestStart is not reset here.
                        if (!PatchProxy.applyVoid(preRequestStats, PreRequestStats.class, "5")) {
                            noNetFlags.clear();
                            requestCosts.clear();
                            requestTimestamps.clear();
                            responseTimestamps.clear();
                            hitInfo.clear();
                        }
                    }
                    hashMap = timingParams;
                }
                // Every timing offset (launch timestamps excluded) must lie in (0, 10000] ms to be reported.
                Object apply2 = PatchProxy.applyOneRefs(hashMap, tracker, TtiTracker.class, "2");
                boolean valid;
                if (apply2 == PatchProxyResult.class) {
                    valid = true;
                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        Object value = entry.getValue();
                        // Only Long values are checked, so prerequest_extra, a String, is skipped,
                        // while launchMode is a Long and is checked too. Example: tti2 = 12000
                        // fails, and so does launchMode = 0; either one makes the whole report
                        // invalid.
                        if (value instanceof Long && !"launchTime".equals(entry.getKey()) && !"launchPreTime".equals(entry.getKey())) {
                            long number = ((Number) value).longValue();
                            if (number <= 0L || number > 10000L) {
                                valid = false;
                                break;
                            }
                        }
                    }
                } else {
                    valid = (Boolean) apply2;
                }
                if (!valid) {
                    // An invalid map is logged whole under LLMERCHANT_TTI_EXCEPTION, and no TTI
                    // event is sent.
                    AccountLogger.logError("logTTI: params ilLegal " + hashMap, "LLMERCHANT_TTI_EXCEPTION");
                } else {
                    if (AppContextHolder.debugMode) {
                        hashMap.toString();
                    }
                    TtiLogBiz logBiz = TtiTracker.logBizProvider;
                    Object apply3 = PatchProxy.applyFourRefs(logBiz, "LLMERCHANT_TTI", hashMap, null, null, LogParams.class, "2");
                    String paramsJson;
                    if (apply3 != PatchProxyResult.class) {
                        paramsJson = (String) apply3;
                    } else {
                        // The payload starts with fixed tag, logBiz and action keys, then adds
                        // each entry whose key and value are non-null, as a string; a map key with
                        // one of those names would replace the fixed value.
                        ButtonData params = new ButtonData();
                        params.put("tag", "SyvoRa");
                        params.put("logBiz", "LLMERCHANT_TTI");
                        params.put("action", "LLMERCHANT_TTI");
                        if (hashMap != null) {
                            for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                                if (entry.getKey() != null && entry.getValue() != null) {
                                    params.put(entry.getKey(), entry.getValue().toString());
                                }
                            }
                        }
                        paramsJson = params.toString();
                    }
                    // The built string is sent as the LLMERCHANT_TTI event through AccountLogger.
                    AccountLogger.logEvent("LLMERCHANT_TTI", paramsJson, null, 4, null);
                }
            }
        }
    }
}
