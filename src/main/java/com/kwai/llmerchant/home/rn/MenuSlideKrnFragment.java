/*
 * Builds a KRN fragment from a URI and, when its first render finishes, assembles and logs one set
 * of startup timings. The static factories parse a URI, or a fixed default, into a LaunchModel
 * that carries an isReportTTI flag, and hand it to a new fragment as an argument. onCreate
 * installs a PageTimingCallbacks listener that forwards every event to PageTimingTracker; a few
 * callbacks also record timestamps in the listener's fields and in the static firstRenderTime. On
 * render finish, while the canLogTTI preference allows it, the listener builds a time map against
 * launchPreTime and sends it only if every value is positive, then posts TabPreloadRunnable. Most
 * methods first offer the call to PatchProxy and return its result when it supplies one.
 */
package com.kwai.llmerchant.home.rn;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import aw.SyvoRaLogger;
import aw.LogService;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.llmerchant.tabview.TabPreloadRunnable;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import app.util3.CommonUtilTag;

import androidx.annotation.NonNull;

import json.ButtonData;
import krnrender.RenderTimings;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ke.ConfigKey;

import krnload.KrnPageLoadTimeReport;
import krnload.PreloadRequest;
import krnload.ServiceHolder;
import logging.AccountLogger;
import logparams.LogParams;

import app.feature.sidebar.TtiLogBiz;
import app.feature.sidebar.TtiTracker;

import launchprefs.TtiPreferences;

import util.FeatureUtil;
import util.StringUtils;
import util.UriUtils;

import krntiming.PageTimingCallbacks;
import krntiming.PageTimingTracker;

public class MenuSlideKrnFragment extends KwaiRnFragment {

    /**
     * Shared by every instance and set only from onLoadError below; the report reads it as the
     * source of engineEndTime, and through that tti0.
     */
    public static long firstRenderTime = 0L;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate first offers the call to PatchProxy under its own id and returns at once if
        // PatchProxy handles it, which skips both super.onCreate and the listener setup.
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, MenuSlideKrnFragment.class, "5")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The anonymous listener's fields carry times from earlier callbacks until
        // onRenderFinished reports them.
        setPageTimingListener(new PageTimingCallbacks() {

            // All four fields start at 0. A nonzero reportTime marks the report as already
            // attempted for this page.
            public long renderTime = 0L;
            public long loadEndTime = 0L;
            public long resumeTime = 0L;
            public long reportTime = 0L;

            @Override
            public void onPageStart() {
                if (PatchProxy.applyVoid(null, this, getClass(), "3")) {
                    return;
                }
                // Each callback first forwards to PageTimingTracker so its default handling is
                // kept, then records wall-clock millis.
                PageTimingTracker.onPageStart(this);
                // Overwritten on every onPageStart, so only the latest start before render finish
                // is reported.
                resumeTime = System.currentTimeMillis();
            }

            @Override
            public void onPageResume() {
                if (PatchProxy.applyVoid(null, this, getClass(), "2")) {
                    return;
                }
                PageTimingTracker.onPageResume(this);
                // Kept until the report, where it is the source of bundleLoadStartTime.
                loadEndTime = System.currentTimeMillis();
            }

            @Override
            public void onBundleLoaded(long renderMs) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidOneRefs(renderMs, this, getClass(), "4")) {
                    return;
                }
                PageTimingTracker.onBundleLoaded(this, renderMs);
                // renderMs is stored unchanged and later becomes the source of tti1.
                this.renderTime = renderMs;
            }


            @Override
            public void onRenderFinished(@NonNull RenderTimings metrics) {
                if (PatchProxy.applyVoidOneRefs(metrics, this, getClass(), "5")) {
                    return;
                }
                PageTimingTracker.onRenderFinished(this, metrics);
                // TTI is reported only once per page
                if (0 == reportTime) {
                    // mLaunchModel is held by the base class. If it is null, nothing below runs,
                    // not even the preload post.
                    final LaunchModel launchModel = MenuSlideKrnFragment.this.mLaunchModel;
                    // Bundle.getBoolean gives false for a missing key, so only a launch model
                    // built with isReportTTI true reaches the report.
                    if (launchModel != null && launchModel.getBundle().getBoolean("isReportTTI")) {
                        long onCreateTimestamp = launchModel.getBundle().getLong("onCreateTimestamp");
                        // If the bundle has no onCreateTimestamp, getLong yields 0 and reportTime
                        // stays 0, so the block runs again on the next render finish; the
                        // canLogTTI preference then keeps logging from repeating.
                        this.reportTime = onCreateTimestamp;
                        TtiTracker calculator = TtiTracker.INSTANCE;
                        // metrics.renderStart and metrics.renderEnd are treated as offsets from
                        // page creation. For example, onCreateTimestamp 1,000,000 with renderStart
                        // 300 gives renderEnd 1,000,300.
                        long renderEnd = metrics.renderStart + onCreateTimestamp;
                        long loadEnd = metrics.renderEnd + onCreateTimestamp;
                        // Unless PatchProxy takes over with the seven timing values, the
                        // preference-gated logging runs; the preload post at the end happens in
                        // either case.
                        if (!PatchProxy.isSupport(TtiTracker.class)
                                || !PatchProxy.applyVoid(new Object[]{renderTime, renderEnd, loadEnd, onCreateTimestamp,
                                loadEndTime, firstRenderTime, resumeTime}, calculator, TtiTracker.class, "1")) {
                            SharedPreferences prefs = TtiPreferences.prefs;
                            // canLogTTI lives in shared preferences, and a missing key counts as
                            // false. It is cleared before any logging, so at most one report is
                            // attempted across all instances until the preference is set true
                            // again.
                            if (prefs.getBoolean("canLogTTI", false)) {
                                TtiPreferences.setCanLogTti(false);
                                Object patchedMap;
                                Map<String, Object> timeMap;
                                // A PatchProxy replacement may supply the whole map; otherwise the
                                // map is built from preference values and this listener's fields.
                                if (PatchProxy.isSupport(TtiTracker.class) && (patchedMap = PatchProxy.apply(
                                        new Object[]{onCreateTimestamp, loadEndTime, firstRenderTime, resumeTime,
                                                renderTime, renderEnd, loadEnd}, calculator, TtiTracker.class, "3"))
                                        != PatchProxyResult.class) {
                                    timeMap = (HashMap<String, Object>) patchedMap;
                                } else {
                                    // all times are relative to the launch pre-time
                                    long launchMode = prefs.getLong("launchMode", 0L);
                                    // launchMode, launchTime and launchPreTime go into the map as
                                    // raw preference values, not offsets. A missing key gives 0,
                                    // which the positivity check below rejects.
                                    long launchTime = prefs.getLong("launchTime", 0L);
                                    long launchPreTime = prefs.getLong("launchPreTime", 0L);
                                    // Each absolute timestamp is passed with launchPreTime to
                                    // calculator.offsetElapsed, and the map stores whatever that
                                    // call returns.
                                    long krnInitModuleStart = calculator.offsetElapsed(prefs.getLong("krnInitModuleStartTime", 0L), launchPreTime);
                                    long krnInitModuleEnd = calculator.offsetElapsed(prefs.getLong("krnInitModuleEndTime", 0L), launchPreTime);
                                    long krnInitStart = calculator.offsetElapsed(prefs.getLong("krnInitStartTime", 0L), launchPreTime);
                                    long krnInitEnd = calculator.offsetElapsed(prefs.getLong("krnInitEndTime", 0L), launchPreTime);
                                    long kxbInitModuleStart = calculator.offsetElapsed(prefs.getLong("kxbInitModuleStartTime", 0L), launchPreTime);
                                    long kxbInitModuleEnd = calculator.offsetElapsed(prefs.getLong("kxbInitModuleEndTime", 0L), launchPreTime);
                                    // Sources of the next values: pageCreate comes from
                                    // onCreateTimestamp, bundleLoadStart from loadEndTime (set in
                                    // onPageResume), engineEnd from the static firstRenderTime
                                    // (set in onLoadError), bundleLoadEnd from resumeTime (set in
                                    // onPageStart), and tti1 from renderTime (set in
                                    // onBundleLoaded).
                                    long pageCreate = calculator.offsetElapsed(onCreateTimestamp, launchPreTime);
                                    long bundleLoadStart = calculator.offsetElapsed(loadEndTime, launchPreTime);
                                    long engineEnd = calculator.offsetElapsed(firstRenderTime, launchPreTime);
                                    long bundleLoadEnd = calculator.offsetElapsed(resumeTime, launchPreTime);
                                    long tti1 = calculator.offsetElapsed(renderTime, launchPreTime);
                                    long tti2 = calculator.offsetElapsed(renderEnd, launchPreTime);
                                    long tti3 = calculator.offsetElapsed(loadEnd, launchPreTime);
                                    HashMap<String, Object> timeValues = new HashMap<>();
                                    timeValues.put("launchTime", launchTime);
                                    timeValues.put("launchPreTime", launchPreTime);
                                    timeValues.put("launchMode", launchMode);
                                    timeValues.put("krnInitModuleStartTime", krnInitModuleStart);
                                    timeValues.put("krnInitModuleEndTime", krnInitModuleEnd);
                                    timeValues.put("krnInitStartTime", krnInitStart);
                                    timeValues.put("krnInitEndTime", krnInitEnd);
                                    timeValues.put("kxbInitModuleStartTime", kxbInitModuleStart);
                                    timeValues.put("kxbInitModuleEndTime", kxbInitModuleEnd);
                                    timeValues.put("pageCreateTime", pageCreate);
                                    timeValues.put("bundleLoadStartTime", bundleLoadStart);
                                    timeValues.put("engineEndTime", engineEnd);
                                    timeValues.put("bundleLoadEndTime", bundleLoadEnd);
                                    // tti0 is the later of engineEnd and bundleLoadEnd; for
                                    // example, 800 and 950 give 950.
                                    timeValues.put("tti0", Math.max(engineEnd, bundleLoadEnd));
                                    timeValues.put("tti1", tti1);
                                    timeValues.put("tti2", tti2);
                                    timeValues.put("tti3", tti3);
                                    timeMap = timeValues;
                                }
                                // the report is sent only when every time value is positive
                                boolean allPositive;
                                // PatchProxy may answer the check itself. Otherwise the loop stops
                                // at the first value at or below zero. Values are cast to Number,
                                // so every map value must be numeric; for example, a map with tti2
                                // = 0 yields false.
                                Object checkResult = PatchProxy.applyOneRefs(timeMap, calculator, TtiTracker.class, "2");
                                if (checkResult == PatchProxyResult.class) {
                                    allPositive = true;
                                    for (Map.Entry<String, Object> entry : timeMap.entrySet()) {
                                        if (((Number) entry.getValue()).longValue() <= 0L) {
                                            allPositive = false;
                                            break;
                                        }
                                    }
                                } else {
                                    allPositive = (Boolean) checkResult;
                                }
                                // When any value fails the check, nothing is logged or uploaded
                                // for this page, and canLogTTI has already been cleared.
                                if (!allPositive) {
                                    Objects.toString(timeMap);
                                } else {
                                    TtiLogBiz biz = TtiTracker.logBizProvider;
                                    ConfigKey<Boolean> logSwitch = LogParams.LOG_SWITCH;
                                    // If PatchProxy takes over LogParams with the event name, biz
                                    // and map, both the local log and the AccountLogger upload
                                    // below are skipped.
                                    if (!PatchProxy.isSupport(LogParams.class)
                                            || !PatchProxy.applyVoid(new Object[]{"LLMERCHANT_TTI", biz, "logTTI",
                                            "LLMERCHANT_TTI", timeMap, null, Boolean.FALSE, 1}, null, LogParams.class, "1")) {
                                        // When SyvoRaLogger is patched, only this local logging
                                        // is skipped. The upload below still happens.
                                        if (!PatchProxy.applyVoidFourRefs(biz, "logTTI", "LLMERCHANT_TTI", timeMap, null,
                                                SyvoRaLogger.class, "5") && (!PatchProxy.isSupport(SyvoRaLogger.class)
                                                || !PatchProxy.applyVoid(new Object[]{"KSSyvoRa", biz, "logTTI",
                                                "LLMERCHANT_TTI", timeMap}, null, SyvoRaLogger.class, "6"))) {
                                            // The message from SyvoRaLogger.buildMessage is logged
                                            // under tag KSSyvoRa; the fuller debugLog call is
                                            // added only when SystemUtil.isDebug() is true.
                                            CommonUtilTag.getInstance().log("KSSyvoRa",
                                                    SyvoRaLogger.buildMessage(biz, "logTTI", "LLMERCHANT_TTI", timeMap));
                                            if (SystemUtil.isDebug()) {
                                                LogService.INSTANCE.debugLog("KSSyvoRa", biz, "logTTI", "LLMERCHANT_TTI", timeMap, null);
                                            }
                                        }
                                        // logContent comes from PatchProxy if it supplies one.
                                        // Otherwise it is a ButtonData holding tag, logBiz and
                                        // action, followed by each map entry.
                                        Object patchedContent = PatchProxy.applyFourRefs(biz, "LLMERCHANT_TTI", timeMap, null, null,
                                                LogParams.class, "2");
                                        String logContent;
                                        if (patchedContent != PatchProxyResult.class) {
                                            logContent = (String) patchedContent;
                                        } else {
                                            ButtonData builder = new ButtonData();
                                            builder.addProperty("tag", "SyvoRa");
                                            builder.addProperty("logBiz", "LLMERCHANT_TTI");
                                            builder.addProperty("action", "LLMERCHANT_TTI");
                                            if (timeMap != null) {
                                                for (Map.Entry<String, Object> entry : timeMap.entrySet()) {
                                                    // Entries with a null key or value are skipped, and
                                                    // each value is stored as its string; for example,
                                                    // tti1 = 1200L becomes "1200".
                                                    if (entry.getKey() != null && entry.getValue() != null) {
                                                        builder.addProperty(entry.getKey(), entry.getValue().toString());
                                                    }
                                                }
                                            }
                                            logContent = builder.toString();
                                        }
                                        // The upload always uses event LLMERCHANT_TTI with the
                                        // built content, whichever path produced that content.
                                        AccountLogger.logEvent("LLMERCHANT_TTI", logContent, null, 4, null);
                                    }
                                }
                            }
                        }
                        // Posted one second later whenever the launch model asks for TTI, whether
                        // or not a report was sent or PatchProxy took over the logging.
                        FeatureUtil.postDelayed(TabPreloadRunnable.INSTANCE, 1000L);
                    }
                }
            }

            @Override
            public void onLoadError(long firstRenderMs, Throwable error) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidTwoRefs(firstRenderMs, error, this, getClass(), "1")) {
                    return;
                }
                PageTimingTracker.onLoadError(this, firstRenderMs, error);
                // Only the first positive firstRenderMs is kept, and this code never resets it. A
                // later instance's report therefore still reads the value set by the first
                // instance that hit a load error.
                if (firstRenderTime == 0 && firstRenderMs > 0) {
                    firstRenderTime = firstRenderMs;
                }
            }

            @Override
            public void onLaunchMetrics(LaunchModel model, long krnInitEnd, long loadEnd) {
                // From here down, each callback only forwards to PageTimingTracker, with no
                // PatchProxy check and no recorded time.
                PageTimingTracker.onLaunchMetrics(this, model, krnInitEnd, loadEnd);
            }

            @Override
            public void onCrash(Throwable error) {
                PageTimingTracker.onCrash(this, error);
            }

            @Override
            public void onPageDestroy() {
                PageTimingTracker.onPageDestroy(this);
            }

            @Override
            public void onFragmentAttach() {
                PageTimingTracker.onFragmentAttach(this);
            }

            @Override
            public void onLoadingStart() {
                PageTimingTracker.onLoadingStart(this);
            }

            @Override
            public void onFirstScreen(long firstFrame) {
                PageTimingTracker.onFirstScreen(this, firstFrame);
            }

            @Override
            public void onPageShow() {
                PageTimingTracker.onPageShow(this);
            }

            @Override
            public void onBridgeCall(KrnPageLoadTimeReport info) {
                PageTimingTracker.onBridgeCall(this, info);
            }

            @Override
            public void onModelReady(LaunchModel launchModel) {
                PageTimingTracker.onModelReady(this, launchModel);
            }

            @Override
            public void onLoadFailed(long loadEnd, Throwable error) {
                PageTimingTracker.onLoadFailed(this, loadEnd, error);
            }

            @Override
            public void onLoadSuccess(long progress) {
                PageTimingTracker.onLoadSuccess(this, progress);
            }

            @Override
            public void onPreloadResult(PreloadRequest bundleInfo, ServiceHolder extraInfo, long type) {
                PageTimingTracker.onPreloadResult(this, bundleInfo, extraInfo, type);
            }

            @Override
            public void onProgress(long loadEnd, long range) {
                PageTimingTracker.onProgress(this, loadEnd, range);
            }

            @Override
            public void onTimeout(long pageDestroyTs) {
                PageTimingTracker.onTimeout(this, pageDestroyTs);
            }

            @Override
            public void onRenderError(Throwable throwable) {
                PageTimingTracker.onRenderError(this, throwable);
            }

            @Override
            public void onBackground() {
                PageTimingTracker.onBackground(this);
            }

            @Override
            public void onPagePause() {
                PageTimingTracker.onPagePause(this);
            }

            @Override
            public void onPageLeave() {
                PageTimingTracker.onPageLeave(this);
            }

            @Override
            public void onMemoryReport(long usedBytes, long peakBytes) {
                PageTimingTracker.onMemoryReport(this, usedBytes, peakBytes);
            }

            @Override
            public void onUrlChange(String newUrl) {
                PageTimingTracker.onUrlChange(this, newUrl);
            }

            @Override
            public void onReload() {
                PageTimingTracker.onReload(this);
            }

            @Override
            public void onResume() {
                PageTimingTracker.onResume(this);
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns false without calling super or PatchProxy. The launch model built below also
        // sets enableBackBtnHandler to false.
        return false;
    }

    public static MenuSlideKrnFragment newMenuInstance(LaunchModel model) {
        // PatchProxy may return a ready fragment. Otherwise a new fragment receives the model
        // under the rn_launch_model argument key and nothing else.
        Object newInstance = PatchProxy.applyOneRefs(model, null, MenuSlideKrnFragment.class, "4");
        if (newInstance != PatchProxyResult.class) {
            return (MenuSlideKrnFragment) newInstance;
        }
        MenuSlideKrnFragment fragment = new MenuSlideKrnFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("rn_launch_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MenuSlideKrnFragment newInstanceFromUri(String uriStr, boolean isReportTTI) {
        if (PatchProxy.isSupport(MenuSlideKrnFragment.class)) {
            // PatchProxy can supply the fragment for this URI string and flag only when it
            // supports this class.
            Object newInstance = PatchProxy.applyTwoRefs(uriStr, Boolean.valueOf(isReportTTI), null, MenuSlideKrnFragment.class, "2");
            if (newInstance != PatchProxyResult.class) {
                return (MenuSlideKrnFragment) newInstance;
            }
        }
        // The fixed llmerchant URI is used only when uriStr does not parse to a Uri. Any parsed
        // uriStr fully replaces it, so its own query decides bundleId and componentName.
        return newMenuInstance(getLaunchModel("llmerchant://krn?bundleId=SyvoRaQualification&componentName=SyvoRaLicenseList&themeStyle=1", uriStr, isReportTTI));
    }

    private static LaunchModel getLaunchModel(String defaultUriStr, String uriStr, boolean isReportTTI) {
        Object apply;
        // A PatchProxy replacement receives uriStr before defaultUriStr, the reverse of this
        // method's parameter order.
        if (PatchProxy.isSupport(MenuSlideKrnFragment.class) && (apply = PatchProxy.applyThreeRefs(uriStr, defaultUriStr, Boolean.valueOf(isReportTTI), null, MenuSlideKrnFragment.class, "3")) != PatchProxyResult.class) {
            return (LaunchModel) apply;
        }
        Uri uri = null;
        // A parse that throws leaves uri null, which sends control to the default below.
        try {
            uri = Uri.parse(uriStr);
        } catch (Exception e) {
            // falls back to the default uri below
        }
        if (uri == null) {
            uri = Uri.parse(defaultUriStr);
        }
        // The fixed entries go in before the query loop: back-button handling off,
        // containerSource, themeStyle 1, and the isReportTTI flag that onRenderFinished checks.
        LaunchModel.Builder paramBuilder = new LaunchModel.Builder();
        paramBuilder.putBoolean("enableBackBtnHandler", false)
                .put("containerSource", "MenuSlideKrnFragment")
                .put("themeStyle", "1").putBoolean("isReportTTI", isReportTTI);

        // title, bundleId and componentName go to their own setters, and every other query key is
        // passed through put. For example, ?bundleId=A&foo=1 sets bundle id A and puts foo=1.
        for (String key : UriUtils.getQueryParameterNames(uri)) {
            String paramUri = UriUtils.getQueryParameter(uri, key);
            if (StringUtils.isEqual(key, "title")) {
                paramBuilder.setTitle(paramUri);
            } else if (StringUtils.isEqual(key, "bundleId")) {
                paramBuilder.setBundleId(paramUri);
            } else if (StringUtils.isEqual(key, "componentName")) {
                paramBuilder.setComponentName(paramUri);
            } else {
                paramBuilder.put(key, paramUri);
            }
        }
        // The built model goes back to newInstanceFromUri, which hands it to newMenuInstance.
        return paramBuilder.build();
    }

}
