/*
 * Maps launch task names to integer priorities and answers lookups by name. The static initializer
 * builds one map from fixed name-number pairs and publishes it as PRIORITIES, which the shared
 * INSTANCE reads in getPriority. Each lookup first lets the PatchProxy hook supply a replacement
 * result. Only when the hook returns its sentinel does the method read the map, returning -1 for
 * names that are not listed.
 */
package app.initpriority;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

/**
 * Holds no instance fields; every instance reads the same static PRIORITIES map, so the single
 * INSTANCE is enough for callers to share.
 */
public final class LaunchTaskPriority {
    /**
     * Created by the first static initializer, before the static block fills PRIORITIES. Other
     * threads wait for class initialization to finish, so a call through INSTANCE from another
     * thread sees the filled map.
     */
    @NotNull
    public static final LaunchTaskPriority INSTANCE = new LaunchTaskPriority();
    /**
     * Refers to the map built by mutableMapOf, which is mutable. Any code that puts or removes
     * entries changes what getPriority returns for every caller.
     */
    @NotNull
    public static final Map<String, Integer> PRIORITIES;

    static {
        // mutableMapOf puts the pairs in the order written, so a name given twice keeps its last
        // number: HomeLocalAsyncFactory is put with 502 and then 506, and the map ends with 506.
        // Iteration follows insertion order, not number order; for example,
        // LogManagerInitModule_ui (663) comes before LogManagerInitModule (661). Keys match
        // exactly, separators included, so "UpgradeApkInitModule onLaunchFinish" (601) and
        // "UpgradeApkInitModule-onLaunchFinish" (602) are different tasks.
        Map taskPriorities = MapsKt.mutableMapOf(
                TuplesKt.to("TIMER_UPDATE_SPLASH_AD_DATA", 500),
                TuplesKt.to("HomeLocalAsyncFactory", 502),
                TuplesKt.to("P2SP_BATCH_URL_REPORT", 505),
                TuplesKt.to("HomeLocalAsyncFactory", 506),
                TuplesKt.to("HomeAsyncCreateItemView", 507),
                TuplesKt.to("reportDeviceFingerprint", 510),
                TuplesKt.to("SMART_ALBUM_PLUGIN_PREINSTALL", 521),
                TuplesKt.to("CLOUD_MUSIC_PLUGIN_PREINSTALL", 522),
                TuplesKt.to("POOR_NET_PREDICT", 524),
                TuplesKt.to("FLUENCY_PREDICT", 525),
                TuplesKt.to("HomeLocalSpeedUpInitModule", 527),
                TuplesKt.to("AntispamPluginLoader", 528),
                TuplesKt.to("DANMAKU_SYNC_SWITCH_DISPOSE", 536),
                TuplesKt.to("warmup_reqeust", 537),
                TuplesKt.to("POST_PLUGIN_PREINSTALL", 540),
                TuplesKt.to("GET_RELATION_KNOCKED_DIALOG_INFO", 567),
                TuplesKt.to("AFKDetectorPluginHelper", 570),
                TuplesKt.to("EveLocalProfilePluginHelper", 571),
                TuplesKt.to("HARDetectorPluginHelper", 572),
                TuplesKt.to("MediaAnalysePluginHelper", 573),
                TuplesKt.to("QoxAssessPluginHelper", 574),
                TuplesKt.to("VideoViewPredictorPluginHelper", 575),
                TuplesKt.to("SDCardStateInitModule", 600),
                TuplesKt.to("UpgradeApkInitModule onLaunchFinish", 601),
                TuplesKt.to("UpgradeApkInitModule-onLaunchFinish", 602),
                TuplesKt.to("RubasInitTask", 603),
                TuplesKt.to("NotificationSwitcher", 604),
                TuplesKt.to("LocalMusicInfoCollectInitModule", 605),
                TuplesKt.to("SmartAlbumModule onForeground", 608),
                TuplesKt.to("ForwardInitModule", 609),
                TuplesKt.to("RavenInitModule", 610),
                TuplesKt.to("PadTrace", 611),
                TuplesKt.to("HnNotificationFpGuide", 612),
                TuplesKt.to("HwNotificationFpGuide", 613),
                TuplesKt.to("OppoNotificationFpGuide", 614),
                TuplesKt.to("CalraRioDispatchWorkThread", 615),
                TuplesKt.to("FollowTabLifecycleAwareness", 616),
                TuplesKt.to("KSTEInitModule", 617),
                TuplesKt.to("logVendorChannelException", 618),
                TuplesKt.to("HelperUtils_Get_Kswitch", 619),
                TuplesKt.to("DFPInitModule", 620),
                TuplesKt.to("network_diagnostic", 621),
                TuplesKt.to("EmojiInitModule", 622),
                TuplesKt.to("EmotionPluginInitModule", 623),
                TuplesKt.to("TMFInitModule", 627),
                TuplesKt.to("UpdateAppVersionModule", 628),
                TuplesKt.to("WebViewSpeedUpInitModule", 630),
                TuplesKt.to("Dex2OatInitModule", 631),
                TuplesKt.to("RefreshCountryIsoModule", 632),
                TuplesKt.to("RefreshEncodeConfigInitModule", 633),
                TuplesKt.to("RefreshLiveAuthStatus", 634),
                TuplesKt.to("ResourceDownloadInitModule", 635),
                TuplesKt.to("BatteryMonitor_Get_Kswitch", 637),
                TuplesKt.to("enablePropertyConverterPerf", 638),
                TuplesKt.to("MAGT_INIT_TASK", 639),
                TuplesKt.to("FPSMonitor_Get_Kswitch", 640),
                TuplesKt.to("GCSuppressTask", 641),
                TuplesKt.to("heap-trimmer", 642),
                TuplesKt.to("JankMonitor_Get_Kswitch", 643),
                TuplesKt.to("FluencyPageMonitor_Kswitch", 645),
                TuplesKt.to("SampleRateInitModule", 646),
                TuplesKt.to("ThermalMonitor_Get_Kswitch", 647),
                TuplesKt.to("TTIMonitor_Get_Kswitch", 648),
                TuplesKt.to("UeiVisionMonitor_KSwitch", 649),
                TuplesKt.to("CameraSdkInit", 650),
                TuplesKt.to("MemoryResourcePreDownloadModule", 651),
                TuplesKt.to("LocalMusicUploadInitModule", 652),
                TuplesKt.to("KwaiTokenInitModule", 654),
                TuplesKt.to("AccountSecurityInitModule", 657),
                TuplesKt.to("UpdatetLastAppVersion", 658),
                TuplesKt.to("ModelSDK downloadAll model", 659),
                TuplesKt.to("scan blue", 660),
                TuplesKt.to("KxbPreloadManager", 662),
                TuplesKt.to("LogManagerInitModule_ui", 663),
                TuplesKt.to("LogManagerInitModule", 661),
                TuplesKt.to("RetrofitPreferenceManager_register", 664),
                TuplesKt.to("CronetPreferenceManger_register", 665),
                TuplesKt.to("NetworkMonitorInitModule", 666),
                TuplesKt.to("PushPluginTask", 667),
                TuplesKt.to("PluginManager", 668),
                TuplesKt.to("TKLoaderInitModule", 671),
                TuplesKt.to("DPHardwareConfigInit", 672),
                TuplesKt.to("LaunchFinishedConstraintListener", 673),
                TuplesKt.to("NasaViewPagerFragmentPresenter", 674),
                TuplesKt.to("FriendManager", 676),
                TuplesKt.to("HomeSmartPreloadManagerInit", 677),
                TuplesKt.to("CoronaBiTVFeedsFragment", 678),
                TuplesKt.to("schedulePreloadEmitter", 679),
                TuplesKt.to("MilanoDelayPresenter action", 680),
                TuplesKt.to("NasaPrefetchRerankInitModule", 681),
                TuplesKt.to("NebulaInitModule", 682),
                TuplesKt.to("short_cut", 683),
                TuplesKt.to("preload-hot-spot-plugin", 684),
                TuplesKt.to("HotSpotOpt-PageListPreloadPresenter", 685),
                TuplesKt.to("SlideHomeTabHostFragment", 686),
                TuplesKt.to("HomeSpeedInitModule", 687),
                TuplesKt.to("HomePageListPreFetcher", 689),
                TuplesKt.to("CalraRioDispatchInit", 690),
                TuplesKt.to("CalraRioDispatchUIThread", 691),
                TuplesKt.to("DebugLogInitModule", 692),
                TuplesKt.to("init-gameCenter-module", 693),
                TuplesKt.to("MiniMainInitModule", 694),
                TuplesKt.to("MiniAppMainInitModuleImpl", 695),
                TuplesKt.to("ThreadMonitorLaunchFinish", 696),
                TuplesKt.to("FriendsBottomTabLifecycleAwareness", 700),
                TuplesKt.to("PushCoreInit", 701),
                TuplesKt.to("SlideUserProcessInitModule", 703),
                TuplesKt.to("updateFeedRealActionBizConfig", 705),
                TuplesKt.to("loadContentFragmentRunnable", 706),
                TuplesKt.to("PostWorkRecover", 707),
                TuplesKt.to("PostWorkRecoverChildLock", 708),
                TuplesKt.to("LivePreviewFeedExtraInfoPresenter", 709),
                TuplesKt.to("EditDraftInit", 710),
                TuplesKt.to("DPBenchmarkConfigManager", 711),
                TuplesKt.to("loadNeoDslCode", 712),
                TuplesKt.to("MagicTemplateTaskInit", 713),
                TuplesKt.to("downloadJ2V8", 714),
                TuplesKt.to("downloadMiniSo", 715),
                TuplesKt.to("FeedCdnResourceInitModuleAsync", 717),
                TuplesKt.to("FeedCdnResourceInitModule", 718),
                TuplesKt.to("LoadContactsFromDiskInitModule", 719),
                TuplesKt.to("UploadContactsServiceInitModule", 720),
                TuplesKt.to("PageMonitorKswitch", 721),
                TuplesKt.to("CNYMemoryDegrade", 722),
                TuplesKt.to("LoginInitModule", 723),
                TuplesKt.to("LoginInitModule-sharedAccount", 724),
                TuplesKt.to("LoginInitModule-prefetch-code", 725),
                TuplesKt.to("PeriodClearCache", 726),
                TuplesKt.to("CheckLowDisk", 727),
                TuplesKt.to("DiskFileFullScan", 728),
                TuplesKt.to("DiskSizeCalculate", 729),
                TuplesKt.to("KrnPreStartJsRuntime", 730),
                TuplesKt.to("KrnPreRequestGetSwitchConfig", 731),
                TuplesKt.to("KrnGetBusinessPreloadCodeCacheConfig", 732),
                TuplesKt.to("KdsNetworkServiceManager", 733),
                TuplesKt.to("lazySecFragment", 734),
                TuplesKt.to("lazyThirdFragment", 735),
                TuplesKt.to("ProfileMineCachePreLoad", 736),
                TuplesKt.to("ProfileViewPreLoad", 737),
                TuplesKt.to("ProfileNasaFragment", 738),
                TuplesKt.to("PoorNetInitModule_initPoorNetMonitor", 739),
                TuplesKt.to("PoorNetInitModule_initSignalMapInfoCollect", 740),
                TuplesKt.to("webviewkswitch", 741),
                TuplesKt.to("preinitwebview", 742),
                TuplesKt.to("webviewpreinit", 743),
                TuplesKt.to("SwitchComponent:usePluginSourceV2", 744),
                TuplesKt.to("SwitchComponent:directLoadPlugins", 745),
                TuplesKt.to("SwitchComponent:pluginDirectLoadConfig", 746),
                TuplesKt.to("SwitchComponent:enableUpdatedFeatureCompatMode", 747),
                TuplesKt.to("SwitchComponent:DvaBizQoESLogStrategy", 748),
                TuplesKt.to("SwitchComponent:DvaKeepCrashUploadRatio", 749),
                TuplesKt.to("SwitchComponent:dvaPluginLoadResultLogRatio", 750),
                TuplesKt.to("SwitchComponent:pluginWaitEmptyDepends", 751),
                TuplesKt.to("SwitchComponent:refreshPluginCDNUrlsEnable", 752),
                TuplesKt.to("SwitchComponent:pluginIterateGetSoDirs", 753),
                TuplesKt.to("SwitchComponent:pluginKdsBridgeInitEnable", 754),
                TuplesKt.to("SwitchComponent:PluginClearOatOnUpdate", 755),
                TuplesKt.to("SwitchComponent:clearOatOnFeatureUpdateEnable", 756),
                TuplesKt.to("SwitchComponent:dvaAssetManagerHook", 757),
                TuplesKt.to("SwitchComponent:manualCleanConfig", 758),
                TuplesKt.to("DetailPlayTimeInitModule_execute", 800),
                TuplesKt.to("BinderProxyInitModule_execute", 801),
                TuplesKt.to("UpgradeMigrationInitModule_execute", 802),
                TuplesKt.to("KLogScreenShotUploadInitModule_execute", 803),
                TuplesKt.to("MtRecallInitModule_execute", 804),
                TuplesKt.to("OfflineCacheInitModule_execute", 805),
                TuplesKt.to("InAppInitModule_execute", 806),
                TuplesKt.to("PreDeserializerInitModule_execute", 807),
                TuplesKt.to("ABTestInitModule_execute", 808),
                TuplesKt.to("KrnInitModule_execute", 809),
                TuplesKt.to("DiskUserFeatureInitModule_execute", 810),
                TuplesKt.to("IMInitModule_execute", 811),
                TuplesKt.to("DesignKdsInitModule_execute", 815),
                TuplesKt.to("NetworkMonitorInitModule_execute", 826),
                TuplesKt.to("CommercialTachInitModule_execute", 878),
                TuplesKt.to("CommercialInitModule_execute", 879),
                TuplesKt.to("FloatWidgetInitModule_execute", 884),
                TuplesKt.to("PendantInitModule_execute", 885),
                TuplesKt.to("TaskCenterInitModule_execute", 887),
                TuplesKt.to("SwitchConfigInitModule_execute", 895),
                TuplesKt.to("AccessParamsInitModule_execute", 897),
                TuplesKt.to("WarmupInitModule_execute", 902),
                TuplesKt.to("LogManagerInitModule_execute", 904),
                TuplesKt.to("PushSdkInitModuleForMainProcess_execute", 911),
                TuplesKt.to("MapPluginInitModule_execute", 930),
                TuplesKt.to("DebugLogInitModule_execute", 932),
                TuplesKt.to("PrivacyKitInitModule_execute", 933)
        );
        // Assigned only here. The raw Map from the initializer is stored as Map<String, Integer>
        // without a check; this holds because every pair above is a String with an int literal
        // boxed to Integer.
        PRIORITIES = taskPriorities;
    }

    /**
     * Returns the priority for an exact task name. For example, "PadTrace" gives 611 and
     * "HomeLocalAsyncFactory" gives 506, while a name that is not a key gives -1, even if it
     * differs only by case or by one character.
     */
    public final int getPriority(@NotNull String taskName) {
        // The hook receives the argument, this instance, the class and the string tag "1". The
        // result is checked before anything else is done.
        Object patched = PatchProxy.applyOneRefs(taskName, this, LaunchTaskPriority.class, "1");
        // Compared by reference with the PatchProxyResult.class sentinel. Any other value replaces
        // the whole lookup, and the map is not read at all.
        if (patched != PatchProxyResult.class) {
            // A replacement result must be a Number. intValue() narrows it, so a Long or Double is
            // truncated; for example, 3.9 becomes 3.
            return ((Number) patched).intValue();
        }
        // The suffix is part of the key, so NetworkMonitorInitModule gives 666 but
        // NetworkMonitorInitModule_execute gives 826. LogManagerInitModule,
        // LogManagerInitModule_ui and LogManagerInitModule_execute are three entries: 661, 663 and
        // 904. get returns null for an unknown name.
        Integer priority = PRIORITIES.get(taskName);
        // -1 cannot be mistaken for a listed task, because every number in the map lies between
        // 500 and 933. A negative result therefore always means the name was not found.
        return priority != null ? priority.intValue() : -1;
    }
}
