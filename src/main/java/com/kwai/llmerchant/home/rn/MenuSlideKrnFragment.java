package com.kwai.llmerchant.home.rn;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import aw.SyvoRaLogger;
import aw.LogSender;
import aw.LogService;
import aw.LogUploader;

import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import cw.LogManager;

import d0.NonNullArg;

import fr.RnLaunchModel;
import fr.RnRenderMetrics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import ke.ConfigKey;

import qp1.TtiTimeCalculator;
import qp1.TtiTimeCalculator.Biz;

import rq.KrnBundleInfo;
import rq.KrnExtraInfo;
import rq.KrnLoadInfo;

import ve.LogBuilder;

import w61.TtiLogPrefs;

import zh3.HandlerUtils;
import util.StringUtils;
import util.UriUtils;

import zq.KrnPageListener;
import zq.KrnPageListenerHelper;

public class MenuSlideKrnFragment extends KwaiRnFragment {

    /**
     * Written only by onFirstRender, which never changes it once it is positive.
     */
    public static long firstRenderTime = 0L;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy reports the call handled, super.onCreate and the listener registration
        // are skipped as well.
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, MenuSlideKrnFragment.class, "5")) {
            return;
        }
        super.onCreate(savedInstanceState);
        U0(new KrnPageListener() {

            public long renderTime = 0L;
            public long loadEndTime = 0L;
            public long resumeTime = 0L;
            public long reportTime = 0L;

            @Override
            public void onResume() {
                if (PatchProxy.applyVoid(null, this, getClass(), "3")) {
                    return;
                }
                // Each callback first forwards to KrnPageListenerHelper so its default handling is
                // kept, then records wall-clock millis.
                KrnPageListenerHelper.onResume(this);
                resumeTime = System.currentTimeMillis();
            }

            @Override
            public void onLoadEnd() {
                if (PatchProxy.applyVoid(null, this, getClass(), "2")) {
                    return;
                }
                KrnPageListenerHelper.onLoadEnd(this);
                loadEndTime = System.currentTimeMillis();
            }

            @Override
            public void onRenderTime(long renderMs) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidOneRefs(renderMs, this, getClass(), "4")) {
                    return;
                }
                // The last reported render time wins. It is read only when the first TTI report is
                // built.
                KrnPageListenerHelper.onRenderTime(this, renderMs);
                this.renderTime = renderMs;
            }


            @Override
            public void onReport(@NonNullArg RnRenderMetrics metrics) {
                if (PatchProxy.applyVoidOneRefs(metrics, this, getClass(), "5")) {
                    return;
                }
                KrnPageListenerHelper.onReport(this, metrics);
                // TTI is reported only once per page
                if (0 == reportTime) {
                    // reportTime is set to the launch timestamp below, so it is the once-only
                    // guard. A zero onCreateTimestamp leaves it at 0, and the next report runs
                    // this block again.
                    final RnLaunchModel launchModel = MenuSlideKrnFragment.this.b;
                    if (launchModel != null && launchModel.getExtras().getBoolean("isReportTTI")) {
                        long onCreateTimestamp = launchModel.getExtras().getLong("onCreateTimestamp");
                        this.reportTime = onCreateTimestamp;
                        TtiTimeCalculator calculator = TtiTimeCalculator.INSTANCE;
                        // Offsets from the metrics become absolute by adding the create timestamp.
                        // For example, 1000 plus a renderOffset of 250 gives 1250.
                        long renderEnd = metrics.renderOffset + onCreateTimestamp;
                        long loadEnd = metrics.loadEndOffset + onCreateTimestamp;
                        // If PatchProxy handles this call, nothing is computed or logged, but the
                        // delayed task below is still posted.
                        if (!PatchProxy.isSupport(TtiTimeCalculator.class)
                                || !PatchProxy.applyVoid(new Object[]{renderTime, renderEnd, loadEnd, onCreateTimestamp,
                                loadEndTime, firstRenderTime, resumeTime}, calculator, TtiTimeCalculator.class, "1")) {
                            SharedPreferences prefs = TtiLogPrefs.preferences;
                            if (prefs.getBoolean("canLogTTI", false)) {
                                // The flag is cleared before the values are checked, so a report
                                // dropped for a non-positive value still uses up the chance to
                                // log.
                                TtiLogPrefs.setCanLogTti(false);
                                Object patchedMap;
                                Map<String, Object> timeMap;
                                if (PatchProxy.isSupport(TtiTimeCalculator.class) && (patchedMap = PatchProxy.apply(
                                        new Object[]{onCreateTimestamp, loadEndTime, firstRenderTime, resumeTime,
                                                renderTime, renderEnd, loadEnd}, calculator, TtiTimeCalculator.class, "3"))
                                        != PatchProxyResult.class) {
                                    timeMap = (HashMap<String, Object>) patchedMap;
                                } else {
                                    // all times are relative to the launch pre-time
                                    long launchMode = prefs.getLong("launchMode", 0L);
                                    long launchTime = prefs.getLong("launchTime", 0L);
                                    long launchPreTime = prefs.getLong("launchPreTime", 0L);
                                    long krnInitModuleStart = calculator.relativeTime(prefs.getLong("krnInitModuleStartTime", 0L), launchPreTime);
                                    long krnInitModuleEnd = calculator.relativeTime(prefs.getLong("krnInitModuleEndTime", 0L), launchPreTime);
                                    long krnInitStart = calculator.relativeTime(prefs.getLong("krnInitStartTime", 0L), launchPreTime);
                                    long krnInitEnd = calculator.relativeTime(prefs.getLong("krnInitEndTime", 0L), launchPreTime);
                                    long kxbInitModuleStart = calculator.relativeTime(prefs.getLong("kxbInitModuleStartTime", 0L), launchPreTime);
                                    long kxbInitModuleEnd = calculator.relativeTime(prefs.getLong("kxbInitModuleEndTime", 0L), launchPreTime);
                                    long pageCreate = calculator.relativeTime(onCreateTimestamp, launchPreTime);
                                    long bundleLoadStart = calculator.relativeTime(loadEndTime, launchPreTime);
                                    long engineEnd = calculator.relativeTime(firstRenderTime, launchPreTime);
                                    long bundleLoadEnd = calculator.relativeTime(resumeTime, launchPreTime);
                                    long tti1 = calculator.relativeTime(renderTime, launchPreTime);
                                    long tti2 = calculator.relativeTime(renderEnd, launchPreTime);
                                    long tti3 = calculator.relativeTime(loadEnd, launchPreTime);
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
                                    // tti0 is the later of the engine end and the bundle load end.
                                    // For example, 800 and 950 give 950.
                                    timeValues.put("tti0", Math.max(engineEnd, bundleLoadEnd));
                                    timeValues.put("tti1", tti1);
                                    timeValues.put("tti2", tti2);
                                    timeValues.put("tti3", tti3);
                                    timeMap = timeValues;
                                }
                                // the report is sent only when every time value is positive
                                boolean allPositive;
                                Object checkResult = PatchProxy.applyOneRefs(timeMap, calculator, TtiTimeCalculator.class, "2");
                                if (checkResult == PatchProxyResult.class) {
                                    allPositive = true;
                                    for (Map.Entry<String, Object> entry : timeMap.entrySet()) {
                                        // Each value is cast to Number, so a map returned by the
                                        // patch path must hold only numbers.
                                        if (((Number) entry.getValue()).longValue() <= 0L) {
                                            allPositive = false;
                                            break;
                                        }
                                    }
                                } else {
                                    allPositive = (Boolean) checkResult;
                                }
                                if (!allPositive) {
                                    Objects.toString(timeMap);
                                } else {
                                    Biz biz = TtiTimeCalculator.BIZ;
                                    ConfigKey<Boolean> logSwitch = LogSender.LOG_SWITCH;
                                    if (!PatchProxy.isSupport(LogSender.class)
                                            || !PatchProxy.applyVoid(new Object[]{"LLMERCHANT_TTI", biz, "logTTI",
                                            "LLMERCHANT_TTI", timeMap, null, Boolean.FALSE, 1}, null, LogSender.class, "1")) {
                                        // When SyvoRaLogger is patched, only this local logging
                                        // is skipped. The upload below still happens.
                                        if (!PatchProxy.applyVoidFourRefs(biz, "logTTI", "LLMERCHANT_TTI", timeMap, null,
                                                SyvoRaLogger.class, "5") && (!PatchProxy.isSupport(SyvoRaLogger.class)
                                                || !PatchProxy.applyVoid(new Object[]{"KSSyvoRa", biz, "logTTI",
                                                "LLMERCHANT_TTI", timeMap}, null, SyvoRaLogger.class, "6"))) {
                                            LogManager.getInstance().log("KSSyvoRa",
                                                    SyvoRaLogger.buildMessage(biz, "logTTI", "LLMERCHANT_TTI", timeMap));
                                            if (SystemUtil.C()) {
                                                LogService.INSTANCE.debugLog("KSSyvoRa", biz, "logTTI", "LLMERCHANT_TTI", timeMap, null);
                                            }
                                        }
                                        Object patchedContent = PatchProxy.applyFourRefs(biz, "LLMERCHANT_TTI", timeMap, null, null,
                                                LogSender.class, "2");
                                        String logContent;
                                        if (patchedContent != PatchProxyResult.class) {
                                            logContent = (String) patchedContent;
                                        } else {
                                            LogBuilder builder = new LogBuilder();
                                            builder.addProperty("tag", "SyvoRa");
                                            builder.addProperty("logBiz", "LLMERCHANT_TTI");
                                            builder.addProperty("action", "LLMERCHANT_TTI");
                                            if (timeMap != null) {
                                                for (Map.Entry<String, Object> entry : timeMap.entrySet()) {
                                                    // Entries with a null key or value are left out of
                                                    // the uploaded content.
                                                    if (entry.getKey() != null && entry.getValue() != null) {
                                                        builder.addProperty(entry.getKey(), entry.getValue().toString());
                                                    }
                                                }
                                            }
                                            logContent = builder.toString();
                                        }
                                        LogUploader.upload("LLMERCHANT_TTI", logContent);
                                    }
                                }
                            }
                        }
                        // Posted whenever this block runs and TTI reporting is on, whether or not
                        // a log was sent.
                        HandlerUtils.postDelayed(PageTaskHolder.TASK, 1000L);
                    }
                }
            }

            @Override
            public void onFirstRender(long firstRenderMs, Throwable error) {
                if (PatchProxy.isSupport(getClass()) && PatchProxy.applyVoidTwoRefs(firstRenderMs, error, this, getClass(), "1")) {
                    return;
                }
                KrnPageListenerHelper.onFirstRender(this, firstRenderMs, error);
                // firstRenderTime is static, so it is shared by every instance. It keeps the first
                // positive value, and nothing here resets it.
                if (firstRenderTime == 0 && firstRenderMs > 0) {
                    firstRenderTime = firstRenderMs;
                }
            }

            @Override
            public void onPageLoad(RnLaunchModel model, long krnInitEnd, long loadEnd) {
                KrnPageListenerHelper.onPageLoad(this, model, krnInitEnd, loadEnd);
            }

            @Override
            public void onError(Throwable error) {
                KrnPageListenerHelper.onError(this, error);
            }

            @Override
            public void onDestroy() {
                KrnPageListenerHelper.onDestroy(this);
            }

            @Override
            public void onPageInit() {
                KrnPageListenerHelper.onPageInit(this);
            }

            @Override
            public void onCreateView() {
                KrnPageListenerHelper.onCreateView(this);
            }

            @Override
            public void onProgress(long p1) {
                KrnPageListenerHelper.onProgress(this, p1);
            }

            @Override
            public void onShow() {
                KrnPageListenerHelper.onShow(this);
            }

            @Override
            public void onBundleInfo(KrnLoadInfo info) {
                KrnPageListenerHelper.onBundleInfo(this, info);
            }

            @Override
            public void onLaunch(RnLaunchModel launchModel) {
                KrnPageListenerHelper.onLaunch(this, launchModel);
            }

            @Override
            public void onBundleError(long loadEnd, Throwable error) {
                KrnPageListenerHelper.onBundleError(this, loadEnd, error);
            }

            @Override
            public void onDownloadProgress(long progress) {
                KrnPageListenerHelper.onDownloadProgress(this, progress);
            }

            @Override
            public void onRouteResult(KrnBundleInfo bundleInfo, KrnExtraInfo extraInfo, long type) {
                KrnPageListenerHelper.onRouteResult(this, bundleInfo, extraInfo, type);
            }

            @Override
            public void onRange(long loadEnd, long range) {
                KrnPageListenerHelper.onRange(this, loadEnd, range);
            }

            @Override
            public void onHide(long pageDestroyTs) {
                KrnPageListenerHelper.onHide(this, pageDestroyTs);
            }

            @Override
            public void onFail(Throwable throwable) {
                KrnPageListenerHelper.onFail(this, throwable);
            }

            @Override
            public void onDetach() {
                KrnPageListenerHelper.onDetach(this);
            }

            @Override
            public void onPause() {
                KrnPageListenerHelper.onPause(this);
            }

            @Override
            public void onStop() {
                KrnPageListenerHelper.onStop(this);
            }
        });
    }

    @Override
    public boolean a() {
        return false;
    }

    /**
     * The model travels in the fragment arguments under "rn_launch_model".
     */
    public static MenuSlideKrnFragment newInstance(RnLaunchModel model) {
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
            Object newInstance = PatchProxy.applyTwoRefs(uriStr, Boolean.valueOf(isReportTTI), null, MenuSlideKrnFragment.class, "2");
            if (newInstance != PatchProxyResult.class) {
                return (MenuSlideKrnFragment) newInstance;
            }
        }
        // The literal is the fallback, used only when uriStr cannot be parsed.
        return newInstance(getLaunchModel("llmerchant://krn?bundleId=SyvoRaQualification&componentName=SyvoRaLicenseList&themeStyle=1", uriStr, isReportTTI));
    }

    private static RnLaunchModel getLaunchModel(String defaultUriStr, String uriStr, boolean isReportTTI) {
        Object apply;
        if (PatchProxy.isSupport(MenuSlideKrnFragment.class) && (apply = PatchProxy.applyThreeRefs(uriStr, defaultUriStr, Boolean.valueOf(isReportTTI), null, MenuSlideKrnFragment.class, "3")) != PatchProxyResult.class) {
            return (RnLaunchModel) apply;
        }
        Uri uri = null;
        // Any exception from parsing leaves uri null and selects the default.
        try {
            uri = Uri.parse(uriStr);
        } catch (Exception e) {
            // falls back to the default uri below
        }
        // A uri that parses is used as is, even when it has no bundleId or componentName.
        if (uri == null) {
            uri = Uri.parse(defaultUriStr);
        }
        RnLaunchModel.Builder paramBuilder = new RnLaunchModel.Builder();
        // These fixed extras are written before the query parameters. A parameter with the same
        // name is written after them.
        paramBuilder.putBoolean("enableBackBtnHandler", false)
                .putString("containerSource", "MenuSlideKrnFragment")
                .putString("themeStyle", "1").putBoolean("isReportTTI", isReportTTI);

        // title, bundleId and componentName go to their own builder fields. Every other parameter
        // is passed through as a string extra.
        for (String key : UriUtils.getQueryParameterNames(uri)) {
            String paramUri = UriUtils.getQueryParameter(uri, key);
            if (StringUtils.isEqual(key, "title")) {
                paramBuilder.title(paramUri);
            } else if (StringUtils.isEqual(key, "bundleId")) {
                paramBuilder.bundleId(paramUri);
            } else if (StringUtils.isEqual(key, "componentName")) {
                paramBuilder.componentName(paramUri);
            } else {
                paramBuilder.putString(key, paramUri);
            }
        }
        return paramBuilder.build();
    }

}
