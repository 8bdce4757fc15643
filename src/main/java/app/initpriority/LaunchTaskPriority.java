package app.initpriority;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import sn3.h1_2;

import vn3.a1_2;

/**
 * Lookup table from launch task names to fixed integer priorities. The class keeps no state
 * besides the static map, so INSTANCE is only a handle for calling getPriority, and every caller
 * sees the same table. Names match as exact strings, so case, spaces and separators all count.
 * "UpgradeApkInitModule onLaunchFinish" and "UpgradeApkInitModule-onLaunchFinish" are two
 * different tasks, with 601 and 602.
 */
public final class LaunchTaskPriority {
    @NotNull
    public static final LaunchTaskPriority INSTANCE = new LaunchTaskPriority();
    /**
     * Built once when the class is first loaded and never reassigned. The field is public, so code
     * reading it directly bypasses the patch hook in getPriority. A missing name read that way
     * gives null rather than -1.
     */
    @NotNull
    public static final Map<String, Integer> PRIORITIES;

    static {
        // Values fall into ranges rather than following listing order. The SwitchComponent keys
        // hold 744 to 758, and the _execute entries hold 800 to 933. Listing order is not value
        // order everywhere: LogManagerInitModule_ui with 663 comes before LogManagerInitModule
        // with 661, so the list cannot be treated as sorted when inserting. Names that differ only
        // by a suffix are separate entries, for example LogManagerInitModule 661,
        // LogManagerInitModule_ui 663 and LogManagerInitModule_execute 904. HomeLocalAsyncFactory
        // is listed twice, with 502 and 506. Because PRIORITIES is a map, it keeps a single value
        // for that name, so only one of the two can ever be returned. Apart from those two values,
        // no number is used twice, so no two names share a priority. Many numbers are unused, such
        // as 541 to 566 and 812 to 814, so a new task can take one without renumbering others.
        Map map = a1_2.j0(
                h1_2.a("TIMER_UPDATE_SPLASH_AD_DATA", 500),
                h1_2.a("HomeLocalAsyncFactory", 502),
                h1_2.a("P2SP_BATCH_URL_REPORT", 505),
                h1_2.a("HomeLocalAsyncFactory", 506),
                h1_2.a("HomeAsyncCreateItemView", 507),
                h1_2.a("reportDeviceFingerprint", 510),
                h1_2.a("SMART_ALBUM_PLUGIN_PREINSTALL", 521),
                h1_2.a("CLOUD_MUSIC_PLUGIN_PREINSTALL", 522),
                h1_2.a("POOR_NET_PREDICT", 524),
                h1_2.a("FLUENCY_PREDICT", 525),
                h1_2.a("HomeLocalSpeedUpInitModule", 527),
                h1_2.a("AntispamPluginLoader", 528),
                h1_2.a("DANMAKU_SYNC_SWITCH_DISPOSE", 536),
                h1_2.a("warmup_reqeust", 537),
                h1_2.a("POST_PLUGIN_PREINSTALL", 540),
                h1_2.a("GET_RELATION_KNOCKED_DIALOG_INFO", 567),
                h1_2.a("AFKDetectorPluginHelper", 570),
                h1_2.a("EveLocalProfilePluginHelper", 571),
                h1_2.a("HARDetectorPluginHelper", 572),
                h1_2.a("MediaAnalysePluginHelper", 573),
                h1_2.a("QoxAssessPluginHelper", 574),
                h1_2.a("VideoViewPredictorPluginHelper", 575),
                h1_2.a("SDCardStateInitModule", 600),
                h1_2.a("UpgradeApkInitModule onLaunchFinish", 601),
                h1_2.a("UpgradeApkInitModule-onLaunchFinish", 602),
                h1_2.a("RubasInitTask", 603),
                h1_2.a("NotificationSwitcher", 604),
                h1_2.a("LocalMusicInfoCollectInitModule", 605),
                h1_2.a("SmartAlbumModule onForeground", 608),
                h1_2.a("ForwardInitModule", 609),
                h1_2.a("RavenInitModule", 610),
                h1_2.a("PadTrace", 611),
                h1_2.a("HnNotificationFpGuide", 612),
                h1_2.a("HwNotificationFpGuide", 613),
                h1_2.a("OppoNotificationFpGuide", 614),
                h1_2.a("CalraRioDispatchWorkThread", 615),
                h1_2.a("FollowTabLifecycleAwareness", 616),
                h1_2.a("KSTEInitModule", 617),
                h1_2.a("logVendorChannelException", 618),
                h1_2.a("HelperUtils_Get_Kswitch", 619),
                h1_2.a("DFPInitModule", 620),
                h1_2.a("network_diagnostic", 621),
                h1_2.a("EmojiInitModule", 622),
                h1_2.a("EmotionPluginInitModule", 623),
                h1_2.a("TMFInitModule", 627),
                h1_2.a("UpdateAppVersionModule", 628),
                h1_2.a("WebViewSpeedUpInitModule", 630),
                h1_2.a("Dex2OatInitModule", 631),
                h1_2.a("RefreshCountryIsoModule", 632),
                h1_2.a("RefreshEncodeConfigInitModule", 633),
                h1_2.a("RefreshLiveAuthStatus", 634),
                h1_2.a("ResourceDownloadInitModule", 635),
                h1_2.a("BatteryMonitor_Get_Kswitch", 637),
                h1_2.a("enablePropertyConverterPerf", 638),
                h1_2.a("MAGT_INIT_TASK", 639),
                h1_2.a("FPSMonitor_Get_Kswitch", 640),
                h1_2.a("GCSuppressTask", 641),
                h1_2.a("heap-trimmer", 642),
                h1_2.a("JankMonitor_Get_Kswitch", 643),
                h1_2.a("FluencyPageMonitor_Kswitch", 645),
                h1_2.a("SampleRateInitModule", 646),
                h1_2.a("ThermalMonitor_Get_Kswitch", 647),
                h1_2.a("TTIMonitor_Get_Kswitch", 648),
                h1_2.a("UeiVisionMonitor_KSwitch", 649),
                h1_2.a("CameraSdkInit", 650),
                h1_2.a("MemoryResourcePreDownloadModule", 651),
                h1_2.a("LocalMusicUploadInitModule", 652),
                h1_2.a("KwaiTokenInitModule", 654),
                h1_2.a("AccountSecurityInitModule", 657),
                h1_2.a("UpdatetLastAppVersion", 658),
                h1_2.a("ModelSDK downloadAll model", 659),
                h1_2.a("scan blue", 660),
                h1_2.a("KxbPreloadManager", 662),
                h1_2.a("LogManagerInitModule_ui", 663),
                h1_2.a("LogManagerInitModule", 661),
                h1_2.a("RetrofitPreferenceManager_register", 664),
                h1_2.a("CronetPreferenceManger_register", 665),
                h1_2.a("NetworkMonitorInitModule", 666),
                h1_2.a("PushPluginTask", 667),
                h1_2.a("PluginManager", 668),
                h1_2.a("TKLoaderInitModule", 671),
                h1_2.a("DPHardwareConfigInit", 672),
                h1_2.a("LaunchFinishedConstraintListener", 673),
                h1_2.a("NasaViewPagerFragmentPresenter", 674),
                h1_2.a("FriendManager", 676),
                h1_2.a("HomeSmartPreloadManagerInit", 677),
                h1_2.a("CoronaBiTVFeedsFragment", 678),
                h1_2.a("schedulePreloadEmitter", 679),
                h1_2.a("MilanoDelayPresenter action", 680),
                h1_2.a("NasaPrefetchRerankInitModule", 681),
                h1_2.a("NebulaInitModule", 682),
                h1_2.a("short_cut", 683),
                h1_2.a("preload-hot-spot-plugin", 684),
                h1_2.a("HotSpotOpt-PageListPreloadPresenter", 685),
                h1_2.a("SlideHomeTabHostFragment", 686),
                h1_2.a("HomeSpeedInitModule", 687),
                h1_2.a("HomePageListPreFetcher", 689),
                h1_2.a("CalraRioDispatchInit", 690),
                h1_2.a("CalraRioDispatchUIThread", 691),
                h1_2.a("DebugLogInitModule", 692),
                h1_2.a("init-gameCenter-module", 693),
                h1_2.a("MiniMainInitModule", 694),
                h1_2.a("MiniAppMainInitModuleImpl", 695),
                h1_2.a("ThreadMonitorLaunchFinish", 696),
                h1_2.a("FriendsBottomTabLifecycleAwareness", 700),
                h1_2.a("PushCoreInit", 701),
                h1_2.a("SlideUserProcessInitModule", 703),
                h1_2.a("updateFeedRealActionBizConfig", 705),
                h1_2.a("loadContentFragmentRunnable", 706),
                h1_2.a("PostWorkRecover", 707),
                h1_2.a("PostWorkRecoverChildLock", 708),
                h1_2.a("LivePreviewFeedExtraInfoPresenter", 709),
                h1_2.a("EditDraftInit", 710),
                h1_2.a("DPBenchmarkConfigManager", 711),
                h1_2.a("loadNeoDslCode", 712),
                h1_2.a("MagicTemplateTaskInit", 713),
                h1_2.a("downloadJ2V8", 714),
                h1_2.a("downloadMiniSo", 715),
                h1_2.a("FeedCdnResourceInitModuleAsync", 717),
                h1_2.a("FeedCdnResourceInitModule", 718),
                h1_2.a("LoadContactsFromDiskInitModule", 719),
                h1_2.a("UploadContactsServiceInitModule", 720),
                h1_2.a("PageMonitorKswitch", 721),
                h1_2.a("CNYMemoryDegrade", 722),
                h1_2.a("LoginInitModule", 723),
                h1_2.a("LoginInitModule-sharedAccount", 724),
                h1_2.a("LoginInitModule-prefetch-code", 725),
                h1_2.a("PeriodClearCache", 726),
                h1_2.a("CheckLowDisk", 727),
                h1_2.a("DiskFileFullScan", 728),
                h1_2.a("DiskSizeCalculate", 729),
                h1_2.a("KrnPreStartJsRuntime", 730),
                h1_2.a("KrnPreRequestGetSwitchConfig", 731),
                h1_2.a("KrnGetBusinessPreloadCodeCacheConfig", 732),
                h1_2.a("KdsNetworkServiceManager", 733),
                h1_2.a("lazySecFragment", 734),
                h1_2.a("lazyThirdFragment", 735),
                h1_2.a("ProfileMineCachePreLoad", 736),
                h1_2.a("ProfileViewPreLoad", 737),
                h1_2.a("ProfileNasaFragment", 738),
                h1_2.a("PoorNetInitModule_initPoorNetMonitor", 739),
                h1_2.a("PoorNetInitModule_initSignalMapInfoCollect", 740),
                h1_2.a("webviewkswitch", 741),
                h1_2.a("preinitwebview", 742),
                h1_2.a("webviewpreinit", 743),
                h1_2.a("SwitchComponent:usePluginSourceV2", 744),
                h1_2.a("SwitchComponent:directLoadPlugins", 745),
                h1_2.a("SwitchComponent:pluginDirectLoadConfig", 746),
                h1_2.a("SwitchComponent:enableUpdatedFeatureCompatMode", 747),
                h1_2.a("SwitchComponent:DvaBizQoESLogStrategy", 748),
                h1_2.a("SwitchComponent:DvaKeepCrashUploadRatio", 749),
                h1_2.a("SwitchComponent:dvaPluginLoadResultLogRatio", 750),
                h1_2.a("SwitchComponent:pluginWaitEmptyDepends", 751),
                h1_2.a("SwitchComponent:refreshPluginCDNUrlsEnable", 752),
                h1_2.a("SwitchComponent:pluginIterateGetSoDirs", 753),
                h1_2.a("SwitchComponent:pluginKdsBridgeInitEnable", 754),
                h1_2.a("SwitchComponent:PluginClearOatOnUpdate", 755),
                h1_2.a("SwitchComponent:clearOatOnFeatureUpdateEnable", 756),
                h1_2.a("SwitchComponent:dvaAssetManagerHook", 757),
                h1_2.a("SwitchComponent:manualCleanConfig", 758),
                h1_2.a("DetailPlayTimeInitModule_execute", 800),
                h1_2.a("BinderProxyInitModule_execute", 801),
                h1_2.a("UpgradeMigrationInitModule_execute", 802),
                h1_2.a("KLogScreenShotUploadInitModule_execute", 803),
                h1_2.a("MtRecallInitModule_execute", 804),
                h1_2.a("OfflineCacheInitModule_execute", 805),
                h1_2.a("InAppInitModule_execute", 806),
                h1_2.a("PreDeserializerInitModule_execute", 807),
                h1_2.a("ABTestInitModule_execute", 808),
                h1_2.a("KrnInitModule_execute", 809),
                h1_2.a("DiskUserFeatureInitModule_execute", 810),
                h1_2.a("IMInitModule_execute", 811),
                h1_2.a("DesignKdsInitModule_execute", 815),
                h1_2.a("NetworkMonitorInitModule_execute", 826),
                h1_2.a("CommercialTachInitModule_execute", 878),
                h1_2.a("CommercialInitModule_execute", 879),
                h1_2.a("FloatWidgetInitModule_execute", 884),
                h1_2.a("PendantInitModule_execute", 885),
                h1_2.a("TaskCenterInitModule_execute", 887),
                h1_2.a("SwitchConfigInitModule_execute", 895),
                h1_2.a("AccessParamsInitModule_execute", 897),
                h1_2.a("WarmupInitModule_execute", 902),
                h1_2.a("LogManagerInitModule_execute", 904),
                h1_2.a("PushSdkInitModuleForMainProcess_execute", 911),
                h1_2.a("MapPluginInitModule_execute", 930),
                h1_2.a("DebugLogInitModule_execute", 932),
                h1_2.a("PrivacyKitInitModule_execute", 933)
        );
        PRIORITIES = map;
    }

    /**
     * Returns the table value for taskName, or -1 when the name is not listed. For callers to tell
     * the two cases apart, -1 must stay out of the table. Example: "PadTrace" gives 611, while
     * "padtrace" gives -1.
     */
    public final int getPriority(@NotNull String taskName) {
        // When the patch hook supplies a result, it replaces the table lookup entirely and is
        // converted with intValue.
        Object patched = PatchProxy.applyOneRefs(taskName, this, LaunchTaskPriority.class, "1");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        // A missing name yields null here. Unboxing it directly would throw, so it is checked
        // before conversion.
        Integer priority = PRIORITIES.get(taskName);
        return priority != null ? priority.intValue() : -1;
    }
}
