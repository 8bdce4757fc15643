/*
 * An app init module that configures the share library and depends only on CoreInitModule.
 * onApplicationInit writes app ids, the file-provider authority and app identity into static
 * fields of ShareSdkConfig and AnalyticsHub. onMainProcessInit installs the image processor and QR
 * encoder, then schedules a task that initializes the library once, calls initConfig and then sets
 * initialized. onRefresh reruns initConfig only after that flag is set. initConfig stores remote
 * and bundled panel configs as backups, can load a stored backup url, can restore and request
 * share ids, and stores a corona panel backup.
 */
package com.velbeno.gifshow.share.init;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.common.collect.Lists;
import com.kwai.framework.init.AppInitModule;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.InitTaskScheduler;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sharelib.InternalShareImageProcessorType;
import com.velbeno.utility.gson.ForwardingGsonLifecycleFactory;

import corona.CoronaConfig;

import dependency.InitDependency;

import env.AppEnvironment;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import jsonstore.JsonCacheStore;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.Charsets;

import launch.InitContext;

import azeroth.AzerothHolder;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import platform.ShareSdkConfig;

import response.ShareIdResponse;

import route.RouteDefinition;

import service.ServiceLocator;

import app.session.AppInfoProvider;
import app.session.QrCodeEncoder;
import app.session.SessionTokenProvider;

import prefs.DefaultPreferences;

import sharebackup.BatchShareCallback;
import sharebackup.RequestParams;
import sharebackup.ShareBackupItem;
import sharebackup.ShareBackupManager;

import shareconfig.KrnInitCommonParams;
import shareconfig.ShareAppIdConfig;
import app.share4.ShareComponentFactory;

import app.share3.AnalyticsHub;
import sharesdk.ShareLibTasks;

import task.TaskRunner;

import wechat.WechatConfig;

@SourceDebugExtension("SMAP\nForwardInitModule.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ForwardInitModule.kt\ncom/velbeno/gifshow/share/init/ForwardInitModule\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,137:1\n1863#2,2:138\n*S KotlinDebug\n*F\n+ 1 ForwardInitModule.kt\ncom/velbeno/gifshow/share/init/ForwardInitModule\n*L\n130#1:138,2\n*E\n")
public final class ForwardInitModule extends AppInitModule {
    /**
     * Written at the end of the scheduled task and read by onRefresh. Volatile makes the write
     * visible to whichever thread later calls onRefresh.
     */
    public volatile boolean initialized;

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public int getPriority() {
        return 13;
    }

    @Override
    public void onRefresh() {
        // A refresh that arrives before the scheduled task has set the flag is dropped. That task
        // makes its own initConfig call anyway.
        if ((PatchProxy.applyVoid(this, ForwardInitModule.class, "4")) || !this.initialized) {
            return;
        }
        initConfig();
    }

    @Override
    @NotNull
    public List<Class<? extends InitDependency>> getDependencies() {
        Object apply = PatchProxy.apply(this, ForwardInitModule.class, "6");
        if (apply != PatchProxyResult.class) {
            return (List) apply;
        }
        // CoreInitModule is the only dependency declared.
        ArrayList newArrayList = Lists.newArrayList(new Class[]{CoreInitModule.class});
        Intrinsics.checkNotNullExpressionValue(newArrayList, "newArrayList(...)");
        return newArrayList;
    }

    @Override
    public void onMainProcessInit(@Nullable InitContext initContext) {
        if (PatchProxy.applyVoidOneRefs(initContext, this, ForwardInitModule.class, "3")) {
            return;
        }
        AnalyticsHub analyticsHub = AnalyticsHub.INSTANCE;
        InternalShareImageProcessorType type = InternalShareImageProcessorType.FRESCO;
        Objects.requireNonNull(analyticsHub);
        Object processorResult = PatchProxy.applyOneRefs(type, analyticsHub, AnalyticsHub.class, "20");
        // The Fresco-backed processor is assigned only when the proxy call returns the marker.
        // Otherwise imageProcessor keeps its current value.
        if (processorResult == PatchProxyResult.class) {
            Intrinsics.checkNotNullParameter(type, "imageProcessorType");
            AnalyticsHub.imageProcessor = type.toProcessor$kwaisharelib_release();
        }
        QrCodeEncoder qrCodeEncoder = new QrCodeEncoder();
        Objects.requireNonNull(analyticsHub);
        AnalyticsHub.qrCodeEncoder = qrCodeEncoder;
        // The work is deferred through InitTaskScheduler under the tag "ForwardInitModule". Inside
        // the task, the library init runs first, then initConfig, then the flag that unlocks
        // onRefresh.
        InitTaskScheduler.schedule(new Runnable() {
            @Override
            public final void run() {
                if (PatchProxy.applyVoid(this, getClass(), "1")) {
                    return;
                }
                AnalyticsHub hub = AnalyticsHub.INSTANCE;
                Objects.requireNonNull(hub);
                // initialise the share library only once
                if (!PatchProxy.applyVoid(hub, AnalyticsHub.class, "25") && !AnalyticsHub.initialized) {
                    // The flag is set before INIT_TASK runs, so a later pass skips the task even
                    // if this run of it failed.
                    AnalyticsHub.initialized = true;
                    TaskRunner.run(ShareLibTasks.INIT_TASK);
                }
                ForwardInitModule.this.initConfig();
                // initConfig only subscribes an asynchronous chain, so this flag means the first
                // config load has started, not that it has finished.
                ForwardInitModule.this.initialized = true;
                Objects.requireNonNull(ForwardInitModule.this);
            }
        }, "ForwardInitModule");
    }

    public final void initConfig() {
        if (PatchProxy.applyVoid(this, ForwardInitModule.class, "5")) {
            return;
        }
        // The preference read and the whole consumer run on RouteDefinition.scheduler. Any
        // exception thrown in accept, such as a missing asset or malformed JSON, reaches
        // Functions.emptyConsumer and is dropped.
        Observable.fromCallable(SharePanelInitCallable.INSTANCE).subscribeOn(RouteDefinition.scheduler).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                String backupUrl = (String) o;
                if (!PatchProxy.applyVoidOneRefs(backupUrl, this, getClass(), "1")) {
                    // The remote config under SHARE_INIT_CONFIG_KEY is null when it is absent, and
                    // saveConfigToCache ignores a null.
                    JsonObject buttonData = SwitchConfigManager.getInstance().getValue(KrnInitCommonParams.SHARE_INIT_CONFIG_KEY, JsonObject.class, null);
                    ForwardInitModule.this.saveConfigToCache(buttonData);
                    AnalyticsHub analyticsHub = AnalyticsHub.INSTANCE;
                    // The bundled sf_share_init.json goes through the same per-key putBackup
                    // calls, after the remote config has been written.
                    InputStream open = SplitAssetHelper.open(analyticsHub.getContext().getAssets(), "sf_share_init.json");
                    Intrinsics.checkNotNullExpressionValue(open, "open(...)");
                    byte[] bytes;
                    try {
                        bytes = ByteStreamsKt.readBytes(open);
                    } finally {
                        open.close();
                    }
                    com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
                    // getAsJsonObject throws if the asset's top level is not a JSON object.
                    JsonObject buttonData2 = parser.parse(new String(bytes, Charsets.UTF_8)).getAsJsonObject();
                    ForwardInitModule.this.saveConfigToCache(buttonData2);
                    // The backup-url load runs only when the ENABLE_SHARE_PANEL_INIT_KEY switch is
                    // on, and the switch defaults to false.
                    if (SwitchConfigManager.getInstance().getBooleanValue(KrnInitCommonParams.ENABLE_SHARE_PANEL_INIT_KEY, false)) {
                        ShareBackupManager.Store store = ShareBackupManager.INSTANCE;
                        // backupUrl comes from SharePanelInitCallable, which supplies "" when nothing is
                        // stored, so a null here would fail the check.
                        Intrinsics.checkNotNull(backupUrl);
                        Objects.requireNonNull(store);
                        Object loadResult = PatchProxy.applyTwoRefs(backupUrl, "", store, ShareBackupManager.Store.class, "1");
                        if (loadResult == PatchProxyResult.class) {
                            Intrinsics.checkNotNullParameter(backupUrl, "url");
                            Intrinsics.checkNotNullParameter("", "subBiz");
                            // The entry is keyed by the url's hashCode and an empty subBiz. With
                            // no stored preference the url is "", so its key is 0.
                            store.load(backupUrl.hashCode(), "", new ShareBackupItem(backupUrl));
                        }
                    }
                    // The share-id restore needs both the global-backup switch and a logged-in
                    // user.
                    if (SwitchConfigManager.getInstance().getBooleanValue("enableShareAnyGlobalBackupData", false) && QCurrentUser.ME.isLogined()) {
                        ShareBackupManager.Store store2 = ShareBackupManager.INSTANCE;
                        Objects.requireNonNull(store2);
                        if (!PatchProxy.applyVoid(store2, ShareBackupManager.Store.class, "7")) {
                            // The restore starts only when at most 5 ids are held and this caller
                            // wins the compareAndSet on restoring, so concurrent passes cannot
                            // both start one. With 6 ids held, nothing happens.
                            if (store2.getShareIds().size() <= 5 && ShareBackupManager.restoring.compareAndSet(false, true)) {
                                SharedPreferences preferences = AzerothHolder.get().getSharedPreferences("KS_SP#1419", 0);
                                Set<String> stringSet = preferences.getStringSet("KS_DSI#1419", null);
                                if (stringSet != null) {
                                    // Ids read from preferences are merged while holding the lock
                                    // of the same set instance that getShareIds returns.
                                    synchronized (store2.getShareIds()) {
                                        store2.getShareIds().addAll(stringSet);
                                        Unit unit = Unit.INSTANCE;
                                    }
                                }
                                // If the merge pushes the count above 5, the restoring flag is
                                // released and no request is sent. On the request path the flag
                                // stays set here.
                                if (store2.getShareIds().size() > 5) {
                                    ShareBackupManager.restoring.set(false);
                                } else {
                                    RequestParams requestParams = new RequestParams(analyticsHub.getContext());
                                    BatchShareCallback batchCallback = new BatchShareCallback(preferences);
                                    Object[] callbackArgs = {batchCallback, "1.14.0.4"};
                                    if (!PatchProxy.applyVoidTwoRefs(callbackArgs[0], callbackArgs[1], requestParams, RequestParams.class, "5")) {
                                        HashMap<String, String> versionParams = new HashMap<>();
                                        versionParams.put("sdkVersion", "1.14.0.4");
                                        // The request uses 30-second connect and read timeouts and
                                        // debug mode off. It targets the online environment unless
                                        // AnalyticsHub reports a test channel, which
                                        // onApplicationInit sets. The callback receives the same
                                        // SharedPreferences instance.
                                        com.kwai.middleware.azeroth.network.AzerothApi.Builder builder = AzerothHolder.get().newApiBuilder("ks_share_lib");
                                        builder.getGsonBuilder().registerTypeAdapterFactory(new ForwardingGsonLifecycleFactory(null));
                                        OkHttpClient.Builder okHttpBuilder = builder.getOkHttpClientBuilder();
                                        TimeUnit timeUnit = TimeUnit.SECONDS;
                                        okHttpBuilder.connectTimeout(30, timeUnit).readTimeout(30, timeUnit);
                                        builder.setOnline(!analyticsHub.isTestChannel());
                                        builder.setDebug(false);
                                        builder.setParams(requestParams.getParams());
                                        builder.build().request("/rest/zt/share/batch/shareId", versionParams, ShareIdResponse.class, batchCallback);
                                    }
                                }
                            }
                        }
                    }
                    // Processing stops here when the stored corona JSON is empty or fromJson
                    // yields null.
                    String coronaConfigJson = DefaultPreferences.preferences.getString("coronaConfig", "");
                    CoronaConfig coronaCfg = null;
                    if (coronaConfigJson != null && coronaConfigJson != "") {
                        coronaCfg = JsonCacheStore.fromJson(coronaConfigJson, CoronaConfig.class);
                    }
                    if (coronaCfg == null) {
                        return;
                    }
                    String sharePanelBackup = coronaCfg.getSharePanelBackup();
                    if (sharePanelBackup != null) {
                        ShareBackupManager.Store store3 = ShareBackupManager.INSTANCE;
                        // The panel backup from the corona config is stored under the fixed key
                        // "PLAYER_PORTRAIT_STATIC".
                        store3.putBackup(sharePanelBackup, "PLAYER_PORTRAIT_STATIC");
                    }
                }
            }
        }, Functions.emptyConsumer());
    }

    @Override
    public void onApplicationInit() {
        if (PatchProxy.applyVoid(this, ForwardInitModule.class, "1")) {
            return;
        }
        // Proxy check "2" guards the configuration body separately from check "1" above.
        if (!PatchProxy.applyVoid(this, ForwardInitModule.class, "2")) {
            ShareAppIdConfig appIdConfig = ((ShareComponentFactory) ServiceLocator.get(152957924)).getAppIdConfig();
            ShareSdkConfig shareLinkConfig = ShareSdkConfig.INSTANCE;
            Application application = AppEnvironment.APP;
            Intrinsics.checkNotNullExpressionValue(application, "APP");
            Objects.requireNonNull(shareLinkConfig);
            // Each ShareSdkConfig step follows the same pattern. A proxy result replaces
            // shareLinkConfig for the following calls; otherwise the static field is assigned
            // directly.
            Object applicationResult = PatchProxy.applyOneRefs(application, shareLinkConfig, ShareSdkConfig.class, "9");
            if (applicationResult != PatchProxyResult.class) {
                shareLinkConfig = (ShareSdkConfig) applicationResult;
            } else {
                Intrinsics.checkNotNullParameter(application, "app");
                ShareSdkConfig.application = application;
            }
            String tencentAppId = appIdConfig.getTencentAppId();
            Intrinsics.checkNotNullExpressionValue(tencentAppId, "getTencentAppId(...)");
            Objects.requireNonNull(shareLinkConfig);
            Object tencentResult = PatchProxy.applyOneRefs(tencentAppId, shareLinkConfig, ShareSdkConfig.class, "11");
            if (tencentResult != PatchProxyResult.class) {
                shareLinkConfig = (ShareSdkConfig) tencentResult;
            } else {
                Intrinsics.checkNotNullParameter(tencentAppId, "appId");
                ShareSdkConfig.tencentAppId = tencentAppId;
            }
            String weiboAppId = appIdConfig.getWeiboAppId();
            Intrinsics.checkNotNullExpressionValue(weiboAppId, "getWeiboAppId(...)");
            Objects.requireNonNull(shareLinkConfig);
            Object weiboResult = PatchProxy.applyOneRefs(weiboAppId, shareLinkConfig, ShareSdkConfig.class, "12");
            if (weiboResult != PatchProxyResult.class) {
                shareLinkConfig = (ShareSdkConfig) weiboResult;
            } else {
                Intrinsics.checkNotNullParameter(weiboAppId, "appId");
                ShareSdkConfig.weiboAppId = weiboAppId;
            }
            String wechatAppId = appIdConfig.getDefaultWechatAppId();
            Intrinsics.checkNotNullExpressionValue(wechatAppId, "getDefaultWechatAppId(...)");
            // setWechatAppId is called with no proxy check, and its return value becomes the
            // receiver for the file-provider step.
            shareLinkConfig = shareLinkConfig.setWechatAppId(wechatAppId);
            // The authority is the app's package name plus ".fileprovider", so "com.example.app"
            // gives "com.example.app.fileprovider".
            String packageName = AppEnvironment.get().getContext().getPackageName() + ".fileprovider";
            Objects.requireNonNull(shareLinkConfig);
            Object applyOneRefs = PatchProxy.applyOneRefs(packageName, shareLinkConfig, ShareSdkConfig.class, "15");
            if (applyOneRefs != PatchProxyResult.class) {
                shareLinkConfig = (ShareSdkConfig) applyOneRefs;
            } else {
                Intrinsics.checkNotNullParameter(packageName, "fileProvider");
                ShareSdkConfig.fileProvider = packageName;
            }
            AnalyticsHub analyticsHub = AnalyticsHub.INSTANCE;
            String kpf = AppEnvironment.KPF;
            Intrinsics.checkNotNullExpressionValue(kpf, "KPF");
            String kpn = AppEnvironment.KPN;
            Intrinsics.checkNotNullExpressionValue(kpn, "KPN");
            Application app = AppEnvironment.APP;
            Intrinsics.checkNotNullExpressionValue(app, "APP");
            AppInfoProvider clientParam = new AppInfoProvider();
            SessionTokenProvider userInfo = new SessionTokenProvider();
            Objects.requireNonNull(analyticsHub);
            Object hubResult;
            // The five AnalyticsHub fields are assigned only when isSupport is false or the proxy
            // returns the marker.
            if (PatchProxy.isSupport(AnalyticsHub.class) && (hubResult = PatchProxy.apply(new Object[]{kpf, kpn, app, clientParam, userInfo}, analyticsHub,
                    AnalyticsHub.class, "15")) != PatchProxyResult.class) {
                analyticsHub = (AnalyticsHub) hubResult;
            } else {
                Intrinsics.checkNotNullParameter(kpf, "kpf");
                Intrinsics.checkNotNullParameter(kpn, "kpn");
                Intrinsics.checkNotNullParameter(app, "app");
                Intrinsics.checkNotNullParameter(clientParam, "clientParam");
                Intrinsics.checkNotNullParameter(userInfo, "userInfo");
                AnalyticsHub.kpf = kpf;
                AnalyticsHub.kpn = kpn;
                AnalyticsHub.application = app;
                AnalyticsHub.clientParam = clientParam;
                AnalyticsHub.userInfo = userInfo;
            }
            analyticsHub.setTestChannel(AppEnvironment.get().isTestChannel());
            // The default WeChat app id is fetched again from the locator, the same value passed
            // to setWechatAppId above.
            WechatConfig.appId = ((ShareComponentFactory) ServiceLocator.get(152957924)).getAppIdConfig().getDefaultWechatAppId();
        }
    }

    /**
     * A null object, or one with null keys, stores nothing. Otherwise each top-level value is
     * written back as JSON text under its own key, so {"a":{"x":1}} calls putBackup("{\"x\":1}",
     * "a").
     */
    public final void saveConfigToCache(JsonObject buttonData) {
        if (PatchProxy.applyVoidOneRefs(buttonData, this, ForwardInitModule.class, "7") || buttonData == null) {
            return;
        }
        Iterable keys = buttonData.keySet();
        if (keys == null) {
            return;
        }
        for (String configKey : (Iterable<String>) keys) {
            com.google.gson.JsonElement element = buttonData.get(configKey);
            if (element != null) {
                String elementText = element.toString();
                if (elementText != null) {
                    ShareBackupManager.Store store = ShareBackupManager.INSTANCE;
                    Intrinsics.checkNotNull(configKey);
                    store.putBackup(elementText, configKey);
                }
            }
        }
    }
}
