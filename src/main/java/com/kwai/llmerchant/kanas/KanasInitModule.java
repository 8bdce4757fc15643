/*
 * Builds the Kanas analytics configuration at startup and hands it to KanasInitUtils. A base
 * builder comes either from a patch hook or from a long chain of defaults. The context and
 * device-id suppliers, common and SDK params, a profile provider, a data supplier and a log
 * listener are then layered on top. Each stage can be replaced by a PatchProxy result. When the
 * build stage is not patched, required values are validated before and after build(). The
 * suppliers in this package read CLASS_INIT_MARKER, so this class is loaded by the time they hand
 * out values.
 */
package com.kwai.llmerchant.kanas;

import com.kwai.framework.init.InitModule;
import com.kwai.kanas.KanasInitUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import commonutil.ListUtils;
import commonutil.ParamChecks;
import commonutil.StringUtil;

import kanasconfig.KanasConfigBase;
import kanasconfig.KanasConfig;
import kanasconfig.KrnInitCommonParams;
import kanasconfig.KrnInitParams;
import kanasconfig.AnalyticsHub;
import kanasconfig.ReportInterceptor;
import kanasconfig.PageDurationCalculator;
import kanasconfig.LogListener;
import kanasconfig.ProfileProvider;

import uidata.ButtonData;

import app.model.location.PoiInfo;

import env.AppEnvironment;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import config.ConfigFlags;

import azeroth.Azeroth;

public class KanasInitModule extends InitModule {
    // assigned in a static block, so reading it loads this class
    public static final int CLASS_INIT_MARKER;

    static {
        // Assigning it in a static block rather than with a constant initializer keeps it from
        // being a compile-time constant. As a result, the suppliers' reads are not inlined and
        // really trigger class initialization.
        CLASS_INIT_MARKER = 0;
    }

    @Override
    public int getInitFlags() {
        return 17;
    }

    @Override
    public void execute() {
        // If a patch handles execute(), nothing below runs and Kanas is not initialized here.
        if (PatchProxy.applyVoid(this, KanasInitModule.class, "1")) {
            return;
        }
        // First hook stage: any return other than PatchProxyResult.class is taken as a ready
        // builder and replaces the whole default chain.
        Object patchedBuilder = PatchProxy.applyOneRefs(AppEnvironment.getContext(), null, KanasConfig.class, "1");
        boolean defaultValid = false;
        KanasConfig.Builder builder;
        if (patchedBuilder != PatchProxyResult.class) {
            builder = (KanasConfig.Builder) patchedBuilder;
        } else {
            // Intervals are written in readable units and converted to milliseconds, e.g. 30
            // seconds becomes 30000 and 2 minutes becomes 120000. Disable-on-debug takes the
            // settings flag only when ConfigFlags.debugFlag is false and is false otherwise. Debug
            // mode is on when Azeroth reports debug or any env other than "online".
            builder = new KanasConfigBase.Builder()
                    .withParams(new KrnInitParams())
                    .setTimeoutMs(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                    .setUlogHosts(ListUtils.toList(new String[]{
                            "ulog-sdk.host1.example", "ulog-sdk.host2.example"}))
                    .setSubBiz("")
                    .setSampleRate(0.01F) // 1%采样率
                    .setInterceptor(new ReportInterceptor())
                    .setExtraEvents(new ArrayList<>())
                    .setEnableLog(true)
                    .setRealtime(true)
                    .setFlushInterval(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS))
                    .setStatInterval(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS))
                    .setHeartbeatInterval(TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES))
                    .setNormalInterval(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                    .setPageInterval(TimeUnit.MILLISECONDS.convert(30, TimeUnit.SECONDS))
                    .setRetryInterval(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                    .setMaxLogAge(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                    .setCacheTimeout(TimeUnit.MILLISECONDS.convert(1, TimeUnit.MINUTES))
                    .setAutoTrack(false)
                    .setDisableOnDebug(!ConfigFlags.debugFlag ? Azeroth.INSTANCE.getSettings().isDebugEnabled() : false)
                    .setNetworkDetect(false)
                    .setEncrypt(false)
                    .setSessionTimeout(TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES))
                    .setEventDispatcher(AnalyticsHub.AnalyticsDispatcher)
                    .setLogDispatcher(AnalyticsHub.AnalyticsDispatcher)
                    .setMetaDispatcher(AnalyticsHub.AnalyticsDispatcher)
                    .setDebugMode(Azeroth.INSTANCE.isDebug() || !"online".equals(Azeroth.INSTANCE.getEnv()))
                    .setEnableCache(false)
                    .setEnableStats(false)
                    .setEnableBeacon(Azeroth.INSTANCE.isDebug())
                    .setEnableProcess(false)
                    .setHeartbeatTimeout(TimeUnit.MILLISECONDS.convert(2, TimeUnit.MINUTES))
                    .setPageTimeout(TimeUnit.MILLISECONDS.convert(10, TimeUnit.SECONDS))
                    .setStrictMode(Azeroth.INSTANCE.isDebug())
                    .setEnableMonitor(true)
                    .setEnableUpload(false);
        }

        // Mode and the two suppliers are applied to whichever builder was chosen, so a patched
        // base builder still receives them.
        KanasConfig.Builder supplierBuilder = builder.setMode(1)
                .setContextSupplier(KanasContextSupplier.INSTANCE)
                .setDeviceIdSupplier(KanasDeviceIdSupplier.INSTANCE);
        String appId = AppEnvironment.appId;
        // Second hook stage: a patch may return a builder with the common params already applied
        // from the app id.
        Object patchedCommon = PatchProxy.applyOneRefs(appId, supplierBuilder, KanasConfig.Builder.class, "2");
        KanasConfig.Builder commonBuilder;
        if (patchedCommon != PatchProxyResult.class) {
            commonBuilder = (KanasConfig.Builder) patchedCommon;
        } else {
            commonBuilder = supplierBuilder.setCommonParams(new KrnInitCommonParams(appId));
        }
        // The SDK version int becomes its decimal string, e.g. 29 becomes "29", and is wrapped in
        // the same params type as the app id.
        String sdkVersion = Integer.toString(AppEnvironment.sdkVersion);
        Object patchedSdk = PatchProxy.applyOneRefs(sdkVersion, commonBuilder, KanasConfig.Builder.class, "3");
        // The rest of the chain runs whether or not the SDK stage was patched. Timeout, debug
        // mode, process, IMEI, disable-on-debug and auto-track are set again here, after the
        // defaults, e.g. a timeout of 10000 after the default 30000.
        KanasConfig.Builder finalBuilder = (patchedSdk != PatchProxyResult.class
                ? (KanasConfig.Builder) patchedSdk
                : commonBuilder.setSdkParams(new KrnInitCommonParams(sdkVersion)))
                .setProfileProvider(new ProfileProvider() {
                    @Override
                    public PoiInfo getProfile() {
                        // A patched result replaces the profile; otherwise a new PoiInfo is
                        // returned whose district is the string form of a fresh ButtonData.
                        Object patched = PatchProxy.apply(this, getClass(), "1");
                        if (patched != PatchProxyResult.class) {
                            return (PoiInfo) patched;
                        }
                        PoiInfo poiInfo = new PoiInfo();
                        poiInfo.district = new ButtonData().toString();
                        return poiInfo;
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        return null;
                    }
                })
                .setDebugMode(AppEnvironment.isDebugMode())
                .setDataSupplier(KanasDataSupplier.INSTANCE)
                .setLogListener(new LogListener() {
                    @Override
                    public void onLog(String tag, String event) {
                        // Log lines and errors go to PageDurationCalculator with this listener as
                        // the source, unless a patch hook claims them.
                        if (PatchProxy.applyVoidTwoRefs(tag, event, this, getClass(), "1")) {
                            return;
                        }
                        PageDurationCalculator.reportLog(this, tag, event);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.applyVoidOneRefs(throwable, this, getClass(), "2")) {
                            return;
                        }
                        PageDurationCalculator.reportError(this, throwable);
                    }
                })
                .setTimeoutMs(10000L)
                .setEnableProcess(true)
                .setImeiEnabled(Boolean.FALSE)
                .setDisableOnDebug(false)
                .setAutoTrack(false);

        // Final hook stage: a patched result is used as the finished config and skips every check
        // below.
        Object patchedConfig = PatchProxy.apply(finalBuilder, KanasConfig.Builder.class, "4");
        KanasConfig config;
        if (patchedConfig != PatchProxyResult.class) {
            config = (KanasConfig) patchedConfig;
        } else {
            if (finalBuilder.getImeiEnabled() == null) {
                finalBuilder.setImeiEnabled(Azeroth.INSTANCE.isDebug());
            }
            // The device-id supplier is called here, before build(). The exception escapes
            // execute() because only the initKanas call below is wrapped in a try.
            if (StringUtil.isEmpty((CharSequence) finalBuilder.getDeviceIdSupplier().get())) {
                throw new IllegalArgumentException("\u8bf7\u786e\u8ba4\u4e4b\u524d\u4f20\u5165\u7684\u503c\u662f\u5982\u4f55\u5b9e\u73b0\u7684\uff0ckanas\u4e0d\u518d\u9884\u57cb\u5b9e\u73b0\uff0c\u4ee5\u514d\u4ea7\u751f\u540c\u4e00\u53f0\u8bbe\u5907\u4e0aapp\u548ckanas\u8bbe\u7f6e\u7684deviceID\u4e0d\u4e00\u81f4\u7684\u60c5\u51b5\u3002\n\u8bf7\u548c\u4e4b\u524d\u8bbe\u7f6e\u7684\u503c\u4fdd\u6301\u4e00\u81f4\uff0c\u907f\u514d\u56e0deviceID\u89c4\u5219\u4e0d\u4e00\u81f4\uff0c\u5bfc\u81f4\u65b0\u589e\u8bbe\u5907\u8df3\u53d8\u7684\u60c5\u51b5\u4ea7\u751f\uff01\uff01\nkanas\u7684\u9ed8\u8ba4\u5b9e\u73b0\u662fKanasEventHelper.getDeviceId(context)\nazeroth\u7684\u9ed8\u8ba4\u5b9e\u73b0\u662fDeviceIDUtil.getDeviceId(context)");
            }
            // Throws unless an OAID supplier is present and returns a non-null value; like the
            // device-id check, this propagates to the caller.
            if (finalBuilder.getOaidSupplier() == null || finalBuilder.getOaidSupplier().get() == null) {
                throw new IllegalArgumentException("Android 10\u4e4b\u540e\u65e0\u6cd5\u83b7\u53d6IMEI\uff0c\u6240\u4ee5\u5fc5\u987b\u4f7f\u7528OAID\u4f5c\u4e3a\u8865\u5145\u3002\u53ef\u4ece\u5b89\u5168\u7ec4\u7684KSecurity SDK\u4e2d\u8fdb\u884c\u83b7\u53d6\uff0c\u5177\u4f53\u53ef\u4ee5\u8054\u7cfb\u5b89\u5168\u7ec4-\u5f20\u4e09\u8fdb\u884c\u63a5\u5165");
            }
            config = finalBuilder.build();
            // validate the built configuration
            ParamChecks.checkNotNull(config.getParams(), config.getUlogHosts(), config.getInterceptor());
            // Every listed interval and timeout must be positive and the sample rate must lie in 0
            // to 1, so the default 0.01 passes while 1.5 would fail.
            ParamChecks.checkAll(config.getTimeoutMs() > 0L,
                    config.getSampleRate() >= 0.0F && config.getSampleRate() <= 1.0F,
                    config.getFlushInterval() > 0L, config.getNormalInterval() > 0L, config.getPageInterval() > 0L,
                    config.getRetryInterval() > 0L, config.getMaxLogAge() > 0L, config.getCacheTimeout() > 0L,
                    config.getSessionTimeout() > 0L);
            // The default 2-minute heartbeat gives 120000 ms, well above this limit.
            ParamChecks.checkArgument(config.getHeartbeatInterval() >= 1000L,
                    "\u5fc3\u8df3\u95f4\u9694\u9700\u8981 >= 1000ms");
            // The usage report intervals are not set anywhere in the chain above, so these two
            // checks see whatever the builder holds.
            ParamChecks.checkArgument(config.getUsageReportInterval() >= 1000L,
                    "\u5e94\u7528\u4f7f\u7528\u65f6\u957f\u5b9a\u65f6\u4e0a\u62a5\u95f4\u9694\u9700\u8981 >= 1000ms");
            // Since defaultValid is false, this reduces to the first-report interval being at
            // least 1000 ms.
            ParamChecks.checkArgument(config.getUsageFirstReportInterval() >= 1000L ? true : defaultValid,
                    "\u5e94\u7528\u4f7f\u7528\u65f6\u957f\u9996\u6b21\u4e0a\u62a5\u95f4\u9694\u9700\u8981 >= 1000ms");
        }

        // A failure inside initKanas is swallowed and leaves Kanas uninitialized without notice.
        try {
            KanasInitUtils.getInstance().initKanas(AppEnvironment.getContext(), config);
        } catch (Exception e) {
            // initialization failures are ignored
        }
    }
}
