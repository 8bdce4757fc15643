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
        if (PatchProxy.isSupport(TtiReporter.class) && PatchProxy.applyVoid(new Object[]{Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time), Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime)}, this, TtiReporter.class, "1")) {
            return;
        }
        TtiTracker tracker = TtiTracker.INSTANCE;
        if (!PatchProxy.isSupport(TtiTracker.class) || !PatchProxy.applyVoid(new Object[]{Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time), Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime)}, tracker, TtiTracker.class, "1")) {
            SharedPreferences sharedPreferences = TtiPreferences.prefs;
            // Only the first page load after a launch is reported.
            if (sharedPreferences.getBoolean("canLogTTI", false)) {
                TtiPreferences.setCanLogTti(false);
                Object apply;
                HashMap<String, Object> hashMap;
                if (PatchProxy.isSupport(TtiTracker.class) && (apply = PatchProxy.apply(new Object[]{Long.valueOf(pageCreateTime), Long.valueOf(bundleLoadStartTime), Long.valueOf(engineEndTime), Long.valueOf(bundleLoadEndTime), Long.valueOf(tti1Time), Long.valueOf(tti2Time), Long.valueOf(tti3Time)}, tracker, TtiTracker.class, "3")) != PatchProxyResult.class) {
                    hashMap = (HashMap<String, Object>) apply;
                } else {
                    long launchMode = sharedPreferences.getLong("launchMode", 0L);
                    long launchTime = sharedPreferences.getLong("launchTime", 0L);
                    long launchPreTime = sharedPreferences.getLong("launchPreTime", 0L);
                    long offsetElapsed2 = tracker.offsetElapsed(sharedPreferences.getLong("krnInitModuleStartTime", 0L), launchPreTime);
                    long offsetElapsed3 = tracker.offsetElapsed(sharedPreferences.getLong("krnInitModuleEndTime", 0L), launchPreTime);
                    long offsetElapsed4 = tracker.offsetElapsed(sharedPreferences.getLong("krnInitStartTime", 0L), launchPreTime);
                    long offsetElapsed5 = tracker.offsetElapsed(sharedPreferences.getLong("krnInitEndTime", 0L), launchPreTime);
                    long offsetElapsed6 = tracker.offsetElapsed(sharedPreferences.getLong("kxbInitModuleStartTime", 0L), launchPreTime);
                    long offsetElapsed7 = tracker.offsetElapsed(sharedPreferences.getLong("kxbInitModuleEndTime", 0L), launchPreTime);
                    long offsetElapsed8 = tracker.offsetElapsed(pageCreateTime, launchPreTime);
                    long offsetElapsed9 = tracker.offsetElapsed(bundleLoadStartTime, launchPreTime);
                    long offsetElapsed10 = tracker.offsetElapsed(engineEndTime, launchPreTime);
                    long offsetElapsed11 = tracker.offsetElapsed(bundleLoadEndTime, launchPreTime);
                    long offsetElapsed12 = tracker.offsetElapsed(tti1Time, launchPreTime);
                    long offsetElapsed13 = tracker.offsetElapsed(tti2Time, launchPreTime);
                    long offsetElapsed14 = tracker.offsetElapsed(tti3Time, launchPreTime);
                    HashMap<String, Object> hashMap2 = new HashMap<>();
                    hashMap2.put("launchTime", Long.valueOf(launchTime));
                    hashMap2.put("launchPreTime", Long.valueOf(launchPreTime));
                    hashMap2.put("launchMode", Long.valueOf(launchMode));
                    hashMap2.put("krnInitModuleStartTime", Long.valueOf(offsetElapsed2));
                    hashMap2.put("krnInitModuleEndTime", Long.valueOf(offsetElapsed3));
                    hashMap2.put("krnInitStartTime", Long.valueOf(offsetElapsed4));
                    hashMap2.put("krnInitEndTime", Long.valueOf(offsetElapsed5));
                    hashMap2.put("kxbInitModuleStartTime", Long.valueOf(offsetElapsed6));
                    hashMap2.put("kxbInitModuleEndTime", Long.valueOf(offsetElapsed7));
                    hashMap2.put("pageCreateTime", Long.valueOf(offsetElapsed8));
                    hashMap2.put("bundleLoadStartTime", Long.valueOf(offsetElapsed9));
                    hashMap2.put("engineEndTime", Long.valueOf(offsetElapsed10));
                    hashMap2.put("bundleLoadEndTime", Long.valueOf(offsetElapsed11));
                    hashMap2.put("tti0", Long.valueOf(Math.max(offsetElapsed10, offsetElapsed11)));
                    hashMap2.put("tti1", Long.valueOf(offsetElapsed12));
                    hashMap2.put("tti2", Long.valueOf(offsetElapsed13));
                    hashMap2.put("tti3", Long.valueOf(offsetElapsed14));
                    if (!PatchProxy.applyVoidObjectLong(TtiTracker.class, "4", tracker, hashMap2, launchPreTime)) {
                        PreRequestStats preRequestStats = PreRequestStats.INSTANCE;
                        PreRequestStats.active = false;
                        ButtonData twinsMap = new ButtonData();
                        HashMap<String, Long> hashMap3 = PreRequestStats.prerequestTimestamps;
                        tracker.reportTimings(twinsMap, launchPreTime, hashMap3, "prerequest_timestamp");
                        HashMap<String, Long> hashMap4 = PreRequestStats.preresponseTimestamps;
                        tracker.reportTimings(twinsMap, launchPreTime, hashMap4, "preresponse_timestamp");
                        HashMap<String, Long> hashMap5 = PreRequestStats.prerequestCost;
                        twinsMap.put("prerequest_cost", GsonUtil2.toTypedMap(hashMap5, String.class, Long.TYPE));
                        HashMap<String, Boolean> hashMap6 = PreRequestStats.prerequestNoNet;
                        twinsMap.put("prerequest_no_net", GsonUtil2.toTypedMap(hashMap6, String.class, Boolean.TYPE));
                        HashMap<String, HashMap<String, Boolean>> hitInfo = PreRequestStats.prerequestHitInfo;
                        twinsMap.put("prerequest_hit_info", GsonUtil2.toTypedMap(hitInfo, String.class, new SideBarStatusTypeToken().getType()));
                        twinsMap.putLong("prerequest_start", PreRequestStats.prerequestStart);
                        hashMap2.put("prerequest_extra", twinsMap.toString());
                        if (!PatchProxy.applyVoid(preRequestStats, PreRequestStats.class, "5")) {
                            hashMap6.clear();
                            hashMap5.clear();
                            hashMap3.clear();
                            hashMap4.clear();
                            hitInfo.clear();
                        }
                    }
                    hashMap = hashMap2;
                }
                // Every timing offset (launch timestamps excluded) must lie in (0, 10000] ms to be reported.
                Object apply2 = PatchProxy.applyOneRefs(hashMap, tracker, TtiTracker.class, "2");
                boolean valid;
                if (apply2 == PatchProxyResult.class) {
                    valid = true;
                    for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
                        Object value = entry.getValue();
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
                    AccountLogger.logEvent("LLMERCHANT_TTI", paramsJson, null, 4, null);
                }
            }
        }
    }
}
