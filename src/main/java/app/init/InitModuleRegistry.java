/*
 * Assembles the application's start-up InitModule list from numbered positions. createModule turns
 * one position into a module or null. buildIndex claims positions from the shared moduleCounter
 * until the counter reaches 112, recording each position with its module in an IndexList.
 * getCachedIndex keeps one such build in cachedIndex, and getModules merges a fresh build with the
 * cached one in position order, dropping nulls. moduleCounter, cachedIndex and buildFailures are
 * the state shared across calls. Each method first offers its call to the PatchProxy hook, returns
 * a patched result when one is given, and calls onMethodExit with the same id before it leaves.
 */
package app.init;

import app.lbs.ActivityService;
import app.lbs.StartupService;
import app.resource.ResourceApi;
import collect.CollectModuleProvider;
import com.kuaishou.gifshow.kswebview.KsWebViewProvider;
import com.kwai.component.uiconfig.browsestyle.BrowseSettingsInitModule;
import com.kwai.feature.platform.misc.priavykit.PrivacyKitInitModule;
import com.kwai.framework.abtest.ABTestInitModule;
import com.kwai.framework.config.ConfigInitModule;
import com.kwai.framework.download.DownloadManagerInitModule;
import com.kwai.framework.poi.manager.PoiPluginInitModule;
import com.kwai.framework.httpdns.DnsResolverInitModule;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.InitModuleProvider;
import com.kwai.framework.initmodule.ActivityContextInitModule;
import com.kwai.framework.initmodule.AzerothInitModule;
import com.kwai.framework.initmodule.FoundationInfoInitModule;
import com.kwai.framework.initmodule.MVPInitModule;
import com.kwai.framework.initmodule.ResourceManagerInitModule;
import com.kwai.framework.initmodule.RxJavaErrorHandlerInitModule;
import com.kwai.framework.kds.KdsInitModule;
import com.kwai.framework.kop.KopInitModule;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.framework.network.access.AccessParamsInitModule;
import com.kwai.framework.network.cronet.CronetInitModule;
import com.kwai.framework.network.degrade.DegradeInitModule;
import com.kwai.framework.network.keyconfig.KeyConfigInitModule;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.kwai.framework.ui.debugtools.locate.LocateCodeInitModule;
import com.kwai.framework.ui.debugtools.touchtrack.TouchTrackInitModule;
import com.kwai.framework.ui.effictools.FloatToolsInitModule;
import com.kwai.framework.ui.popupmanager.PopupConfigInitModule;
import com.kwai.inapp.InAppInitModule;
import com.kwai.kds.krn.api.init.KrnInitModule;
import com.kwai.llmerchant.config.HodorConfigInitModule;
import com.kwai.llmerchant.kanas.KanasInitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.init.module.AsyncLogDelegateInitModule;
import com.velbeno.gifshow.init.module.AvoidClipboardLeakInitModule;
import com.velbeno.gifshow.init.module.DFPInitModule;
import com.velbeno.gifshow.init.module.DebugLogInitModule;
import com.velbeno.gifshow.init.module.DensityInitModule;
import com.velbeno.gifshow.init.module.DesignWidgetInitModule;
import com.velbeno.gifshow.init.module.MultiLanguageInitModule;
import com.velbeno.gifshow.init.module.PerfAutoTestInitModule;
import com.velbeno.gifshow.init.module.PltHackInitModule;
import com.velbeno.gifshow.init.module.RobustInitModule2;
import com.velbeno.gifshow.init.module.StartupInitModule;
import com.velbeno.gifshow.init.module.StethoInitModule;
import com.velbeno.gifshow.init.module.UploaderKitInitModule;
import com.velbeno.gifshow.init.module.WeaponSdkInitModule;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;
import com.velbeno.gifshow.share.init.ForwardInitModule;
import com.velbeno.gifshow.tti.module.OnlineSystraceInitModule;
import com.velbeno.gifshow.plugin.impl.setting.initmodule.FontScaleInitModule;
import com.velbeno.gifshow.push.init.NotificationManagerInitModule;
import com.velbeno.utility.SystemUtil;
import configmodule.ConfigModuleProvider;
import env.AppEnvironment;
import featureflags.FeatureFlags;
import fontscale.FontScaleProvider;
import indexlist.IndexList;
import locator.ServiceLocator;
import pluginmanager.PluginManager;
import source.ModuleSource;
import supplier.ModuleSupplier;
import webmodule.WebModuleProvider;
import webview.cookie.CookieModuleProvider;
import yodaplugin.YodaPlugin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * getModules overrides InitModuleProvider; every other member is static, so all instances share
 * one counter, one cached index and one failure table.
 */
public class InitModuleRegistry extends InitModuleProvider {

    /**
     * First position that getModules merges and the starting value of the counter; buildIndex
     * sizes each new list as END_INDEX minus this value, which is 112.
     */
    private static final int START_INDEX = 0;
    /**
     * Next position to hand out. buildIndex claims positions with getAndIncrement, so two builds
     * never receive the same position, and this class only ever increments it. Because the field
     * is public, a write from elsewhere would move the positions the next build claims.
     */
    public static final AtomicInteger moduleCounter = new AtomicInteger(START_INDEX);
    /**
     * getModules reads only positions from START_INDEX up to but not including this bound (0
     * through 111). A module placed at this value or beyond is never returned, so a new module
     * needs both a case in createModule and a raised bound.
     */
    private static final int END_INDEX = 112;

    /**
     * The exception from the last failed createModule at each position, kept as the cause of the
     * unknown-module error in getModules.
     */
    private static final Exception[] buildFailures = new Exception[END_INDEX];

    /**
     * Build kept by getCachedIndex, null until its first successful call. It is volatile so that
     * the unlocked null check in getCachedIndex sees a reference that was fully stored under the
     * class lock.
     */
    public static volatile IndexList<InitModule> cachedIndex;

    /**
     * Maps one position to its module. The result is a new instance, an object obtained through
     * service.ServiceLocator.get, or null for an empty slot or for a module whose condition is
     * false. Null is a valid result that getModules skips. An exception, such as a failed cast or
     * addDependency on a null lookup result, makes buildIndex drop the position instead. Every
     * return path calls PatchProxy.onMethodExit with id "4", matching the entry hook, so a new
     * case must do the same.
     */
    public static InitModule createModule(final int position) {
        // Robust hot-patch hook: a patch may supply the result instead
        final Object result = PatchProxy.applyIntWithListener(InitModuleRegistry.class, "4", null, position);
        // PatchProxyResult.class is the no-patch sentinel; any other value, null included, is
        // returned as the patched module and the switch is skipped.
        if (result != PatchProxyResult.class) {
            return (InitModule) result;
        }

        switch (position) {
            // Position 0 is claimed but holds no module. getModules treats it as covered and adds
            // nothing, which is different from a position missing from both indexes, which raises
            // an error.
            case 0: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 1: {
                final InitModule m = new FoundationInfoInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 2: {
                // addDependency is called on the lookup result without a null check. A null here
                // throws NullPointerException, which buildIndex catches: position 2 is left out,
                // the exception is stored in buildFailures, and getModules then reports position 2
                // as unknown with that exception as its cause.
                final InitModule m = (InitModule) ServiceLocator.get(-2098776724);
                m.addDependency(FoundationInfoInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 3: {
                final InitModule m = new RxJavaErrorHandlerInitModule();
                // The dependency is named by class, and DebugLogInitModule is itself built at
                // position 27, so this dependency points forward in position order.
                m.addDependency(DebugLogInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 4: {
                final InitModule m = new DFPInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 5: {
                final InitModule m = new PerformanceMonitorInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 6: {
                final InitModule m = new MVPInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 7: {
                final InitModule m = new SwitchConfigInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 8: {
                // An object under this key that is not a StartupService throws ClassCastException,
                // which buildIndex catches. Position 109 reads the same key again for the launch
                // module.
                final InitModule m = ((StartupService) service.ServiceLocator.get(-441451602)).getStartupConfig();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 9: {
                final InitModule m = new CronetInitModule();
                // The named dependency, SwitchConfigInitModule, is built earlier, at position 7.
                m.addDependency(SwitchConfigInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 10: {
                final InitModule m = new AzerothInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 11: {
                final InitModule m = new ImageManagerInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 12: {
                // When AppEnvironment.isEnabled() is false, the slot becomes an empty null, which
                // getModules skips, rather than a missing position.
                final InitModule m = AppEnvironment.isEnabled() ? new UploaderKitInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 13: {
                final InitModule m = ((PluginManager) service.ServiceLocator.get(281357151)).getPluginApi();
                // Both dependencies are attached to whatever getPluginApi returns, with no null
                // check; DownloadManagerInitModule is built later, at position 29.
                m.addDependency(AzerothInitModule.class);
                m.addDependency(DownloadManagerInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 14: {
                final InitModule m = new HodorConfigInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 15: {
                final InitModule m = new KanasInitModule();
                m.addDependency(AzerothInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 16: {
                final InitModule m = new RobustInitModule2();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 17: {
                final InitModule m = new ABTestInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 18: {
                final InitModule m = new ActivityContextInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 19: {
                final InitModule m = new KeyConfigInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 20: {
                final InitModule m = new WeaponSdkInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 21: {
                final InitModule m = new ResourceManagerInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 22: {
                final InitModule m = new OnlineSystraceInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 23: {
                final InitModule m = new PltHackInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 24: {
                final InitModule m = new PoiPluginInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 25: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 26: {
                final InitModule m = new AsyncLogDelegateInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 27: {
                final InitModule m = new DebugLogInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 28: {
                // The clipboard module is built only when its own isNeeded check passes; otherwise
                // the slot is null.
                final InitModule m = AvoidClipboardLeakInitModule.isNeeded() ? new AvoidClipboardLeakInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 29: {
                final InitModule m = new DownloadManagerInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 30: {
                final InitModule m = new DegradeInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 31: {
                // StethoInitModule is built only when SystemUtil.isDebug() is true; other builds
                // get null at this position.
                final InitModule m = SystemUtil.isDebug() ? new StethoInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 32: {
                final InitModule m = new StartupInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 33: {
                final InitModule m = new ConfigInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 34: {
                final InitModule m = new DnsResolverInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 35: {
                // The lookup cases return whatever module the service hands back. A null returned
                // here, with no addDependency call after it, is simply an empty slot, like the
                // explicit nulls.
                final InitModule m = ((CookieModuleProvider) service.ServiceLocator.get(-1987579033)).getInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 36: {
                final InitModule m = ((ModuleSource) service.ServiceLocator.get(-288137239)).getModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 37: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 38: {
                // Positions 38 and 39 look up the same key and take its primary and secondary
                // module respectively.
                final InitModule m = ((ModuleSupplier) service.ServiceLocator.get(-1079301847)).getPrimaryModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 39: {
                final InitModule m = ((ModuleSupplier) service.ServiceLocator.get(-1079301847)).getSecondaryModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 40: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 41: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 42: {
                final InitModule m = ((YodaPlugin) service.ServiceLocator.get(-1671712621)).createInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 43: {
                final InitModule m = new PopupConfigInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 44: {
                final InitModule m = new MultiLanguageInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 45: {
                // Built only when SystemUtil.isPerfAutoTestBuild() is true; otherwise null.
                final InitModule m = SystemUtil.isPerfAutoTestBuild() ? new PerfAutoTestInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 46: {
                // a patch on the font scale factory may supply the module
                final Object patched = PatchProxy.apply(null, FontScaleProvider.class, "11");
                // When the font scale hook returns something other than the sentinel, that object
                // is cast to FontScaleInitModule and used instead of a new instance. An object of
                // another type throws ClassCastException, and position 46 is dropped.
                final FontScaleInitModule m = patched != PatchProxyResult.class ? (FontScaleInitModule) patched
                        : new FontScaleInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 47: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 48: {
                // CoreInitModule gets the most dependencies: 13 are added unconditionally, and 3
                // more are added when FeatureFlags.isEnabled() is false, giving 16 in that case.
                final InitModule m = new CoreInitModule();
                m.addDependency(FoundationInfoInitModule.class);
                m.addDependency(RetrofitInitModule.class);
                m.addDependency(MVPInitModule.class);
                m.addDependency(RxJavaErrorHandlerInitModule.class);
                m.addDependency(PerformanceMonitorInitModule.class);
                m.addDependency(DebugLogInitModule.class);
                m.addDependency(DFPInitModule.class);
                m.addDependency(KeyConfigInitModule.class);
                m.addDependency(ABTestInitModule.class);
                m.addDependency(SwitchConfigInitModule.class);
                m.addDependency(CronetInitModule.class);
                m.addDependency(AzerothInitModule.class);
                m.addDependency(NotificationManagerInitModule.class);
                // With the flag on, the image, Hodor config and download modules are not attached
                // to the core module, though they are still built at positions 11, 14 and 29.
                if (!FeatureFlags.isEnabled()) {
                    m.addDependency(ImageManagerInitModule.class);
                    m.addDependency(HodorConfigInitModule.class);
                    m.addDependency(DownloadManagerInitModule.class);
                }
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 49: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 50: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 51: {
                final InitModule m = new InAppInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 52: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 53: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 54: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 55: {
                // The cached value is cast. Anything that is not an InitModule throws
                // ClassCastException, which buildIndex catches, leaving this position out.
                final InitModule m = (InitModule) ((ResourceApi) service.ServiceLocator.get(2106467108)).getCachedValue();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 56: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 57: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 58: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 59: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 60: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 61: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 62: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 63: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 64: {
                final InitModule m = ((ConfigModuleProvider) service.ServiceLocator.get(1661716883)).getProvidedModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 65: {
                final InitModule m = new BrowseSettingsInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 66: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 67: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 68: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 69: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 70: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 71: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 72: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 73: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 74: {
                final InitModule m = new KopInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 75: {
                final InitModule m = new KrnInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 76: {
                final InitModule m = new KdsInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 77: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 78: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 79: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 80: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 81: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 82: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 83: {
                // Positions 83 and 84 return their debug tool modules only when
                // SystemUtil.isDebug() is true; otherwise null.
                final InitModule m = SystemUtil.isDebug() ? new TouchTrackInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 84: {
                final InitModule m = SystemUtil.isDebug() ? new LocateCodeInitModule() : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 85: {
                final InitModule m = AppEnvironment.isEnabled() ? new FloatToolsInitModule() : null;
                // Here the dependency is added only after a null check, because the module is null
                // when AppEnvironment.isEnabled() is false.
                if (m != null) {
                    m.addDependency(CoreInitModule.class);
                }
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 86: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 87: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 88: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 89: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 90: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 91: {
                final InitModule m = ((KsWebViewProvider) service.ServiceLocator.get(-1717725018)).getModule();
                // Positions 91, 92 and 110 attach CoreInitModule to a looked-up module with no
                // null check. A null lookup result therefore throws, which drops the position
                // through buildIndex's exception path.
                m.addDependency(CoreInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 92: {
                final InitModule m = ((WebModuleProvider) service.ServiceLocator.get(-634089372)).getWebModule();
                m.addDependency(CoreInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 93: {
                final InitModule m = new DesignWidgetInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 94: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 95: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 96: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 97: {
                final InitModule m = new PrivacyKitInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 98: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 99: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 100: {
                // The service is looked up only when AppEnvironment.features contains
                // "CollectClass". Otherwise the slot is null and no lookup or cast happens.
                final InitModule m = AppEnvironment.features.contains("CollectClass")
                        ? ((CollectModuleProvider) service.ServiceLocator.get(-1842031987)).getCollectModule()
                        : null;
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 101: {
                final InitModule m = new DensityInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 102: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 103: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 104: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 105: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 106: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 107: {
                final InitModule m = new AccessParamsInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 108: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            case 109: {
                // Same key as position 8, but this position takes the launch config module from
                // the service rather than the startup one.
                final InitModule m = ((StartupService) service.ServiceLocator.get(-441451602)).getLaunchConfig();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 110: {
                final InitModule m = ((ActivityService) service.ServiceLocator.get(-616205233)).getConfig();
                m.addDependency(CoreInitModule.class);
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            case 111: {
                final InitModule m = new ForwardInitModule();
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return m;
            }

            // Position 112 equals END_INDEX and is never merged by getModules. It is reached when
            // a build starts with the counter already at 112: the do-while body in buildIndex runs
            // once before its test, so that build claims exactly this one position.
            case 112: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }

            // Positions past 112 also come from such overshooting builds and yield null.
            default: {
                PatchProxy.onMethodExit(InitModuleRegistry.class, "4");
                return null;
            }
        }
    }

    public static IndexList<InitModule> getCachedIndex() {
        // Returns the shared index, building it at most once by double-checked locking on the
        // class. The lock is held for the whole of buildIndex, so a thread arriving during that
        // build waits and then sees the result.
        final Object result = PatchProxy.applyWithListener(null, InitModuleRegistry.class, "2");
        if (result != PatchProxyResult.class) {
            return (IndexList<InitModule>) result;
        }

        // Fast path: once the index is set, it is returned without taking the lock.
        if (cachedIndex == null) {
            synchronized (InitModuleRegistry.class) {
                try {
                    // Rechecked under the lock, because another thread may have built the index
                    // while this one waited.
                    if (cachedIndex == null) {
                        cachedIndex = buildIndex();
                    }
                } catch (Throwable t) {
                    PatchProxy.onMethodExit(InitModuleRegistry.class, "2");
                    throw t;
                }
            }
        }

        final IndexList<InitModule> index = cachedIndex;
        PatchProxy.onMethodExit(InitModuleRegistry.class, "2");
        return index;
    }

    public static IndexList<InitModule> buildIndex() {
        // Claims positions from moduleCounter one at a time, builds each with createModule, and
        // appends the position and its module to a new IndexList, stopping once the counter
        // reaches 112. Within one build the positions ascend because the counter only grows, but
        // builds running at the same time can take positions in between. Example: with the counter
        // at 0 and no other caller, one build claims 0 through 111 and leaves the counter at 112;
        // a build after that claims only 112.
        final Object result = PatchProxy.applyWithListener(null, InitModuleRegistry.class, "3");
        if (result != PatchProxyResult.class) {
            return (IndexList<InitModule>) result;
        }

        // A build stores at most 112 entries. Every claim except the last is below 111, because
        // the loop continues only while the counter is below 112, so the arrays never overflow.
        final IndexList<InitModule> list = new IndexList(END_INDEX - START_INDEX);
        // positions are claimed from the shared counter, so concurrent builds split the range
        do {
            // getAndIncrement returns the old value, so the counter is already past this position
            // when createModule runs, and a failure here cannot cause the same position to be
            // claimed again.
            final int index = moduleCounter.getAndIncrement();

            try {
                // Only Exception is caught. An Error leaves the build, and the positions it
                // claimed are lost to later builds.
                final InitModule m = InitModuleRegistry.createModule(index);
                // Appends by hand into the parallel indices and values arrays. count is raised
                // only after both slots are written. A throwing createModule leaves the list
                // untouched, because the throw comes before these stores.
                final int count = list.count;
                list.indices[count] = index;
                list.values[count] = m;
                list.count = count + 1;
            } catch (Exception e) {
                // a position whose module fails to build is left out; its exception is kept
                if (index < END_INDEX) {
                    // Positions from 112 up have no slot in the array, hence the bound check.
                    // Nothing in this class clears an entry, so a later successful build of the
                    // same position leaves the old exception in place.
                    buildFailures[index] = e;
                }
            }
        } while (moduleCounter.get() < END_INDEX);

        PatchProxy.onMethodExit(InitModuleRegistry.class, "3");
        return list;
    }

    /**
     * Produces the ordered module list for positions 0 through 111. It runs a fresh buildIndex,
     * then fetches the cached index, and walks the positions in order, taking each from whichever
     * index holds it at its cursor; null modules are skipped. A position found in neither index
     * ends the call with an error instead of a partial list.
     */
    @Override
    public Collection<InitModule> getModules() {
        final Object result = PatchProxy.applyWithListener(this, InitModuleRegistry.class, "1");
        if (result != PatchProxyResult.class) {
            return (Collection<InitModule>) result;
        }

        // Cursors into the fresh and the cached index. Each only moves forward, which relies on
        // every index listing its positions in ascending order.
        int index = 0;
        int cachedModulesIndex = 0;

        // Capacity 256 exceeds the 112 positions that can be added, so the list does not need to
        // grow.
        final ArrayList<InitModule> list = new ArrayList<>(256);

        try {
            // Counter value before this call's build, used only in the error message to show where
            // that build started.
            final int oldCounter = moduleCounter.get();

            // The fresh build runs before getCachedIndex. On the first call with the counter at 0,
            // the fresh build takes positions 0 through 111, and the cached build that follows
            // claims just position 112, which holds null. Had the cache been built first, it would
            // hold 0 through 111 and the fresh build just 112; the merge covers the range either
            // way.
            final IndexList<InitModule> addedModules = buildIndex();
            final IndexList<InitModule> cachedModules = getCachedIndex();

            // every position must come from one of the two partial indexes
            for (int moduleIndex = START_INDEX; moduleIndex < END_INDEX; ++moduleIndex) {
                // The fresh index is checked first. A position can be in only one of the two
                // indexes, because each claim from the counter is handed out once.
                if (index < addedModules.size() && addedModules.indexAt(index) == moduleIndex) {
                    final InitModule m = (InitModule) addedModules.valueAt(index);

                    // A null module still advances the cursor, so its position counts as covered.
                    if (m != null) {
                        list.add(m);
                    }

                    ++index;
                } else if (cachedModulesIndex < cachedModules.size() && cachedModules.indexAt(cachedModulesIndex) == moduleIndex) {
                    // Falls back to the cached index when the fresh one does not hold this
                    // position at its cursor.
                    final InitModule m = (InitModule) cachedModules.valueAt(cachedModulesIndex);

                    if (m != null) {
                        list.add(m);
                    }

                    ++cachedModulesIndex;
                } else {
                    // Neither index holds this position. This happens when createModule threw for
                    // it, or when other builds claimed it. The message gives the position, the
                    // counter before this call's build, and both index sizes.
                    final RuntimeException e = new RuntimeException("unknown InitModule" +
                            "(index = " + moduleIndex + "; " +
                            "start = " + oldCounter + "; " +
                            "size1 = " + addedModules.size() + "; " +
                            "size2 = " + cachedModules.size() + ")");
                    // The stored exception from that position's failed build, if any, becomes the
                    // cause, so the underlying lookup, cast or null failure shows in the trace.
                    if (buildFailures[moduleIndex] != null) {
                        e.initCause(buildFailures[moduleIndex]);
                    }
                    PatchProxy.onMethodExit(InitModuleRegistry.class, "1");
                    throw e;
                }
            }
        } catch (Throwable t) {
            // Any throwable from the builds or the walk, including the unknown-module error thrown
            // just above, leaves wrapped in a new RuntimeException.
            final RuntimeException e = new RuntimeException(t);
            PatchProxy.onMethodExit(InitModuleRegistry.class, "1");
            throw e;
        }

        PatchProxy.onMethodExit(InitModuleRegistry.class, "1");
        // Reached only after every position 0 through 111 was found, so the list holds the
        // non-null modules in position order.
        return list;
    }

}
