/*
 * Delegate the KRN framework calls for host-side pieces: common parameters, bundle download and
 * launch, error and event reporting, tracing, degrade and debug routing, cache and preload
 * settings, React packages and interceptors. Every overridden method except two first lets
 * PatchProxy supply a replacement result, and otherwise delegates to a host service, switch config
 * or singleton. Its own state is the bundle loader and basic package built once in the
 * constructor. The business package registry is filled lazily on the first getReactPackages call,
 * and exceptions are reported off the main thread.
 */
package app.krn.perf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.feed.log.AnalyticsReporter;
import azeroth.AzerothHolder;

import com.facebook.react.ReactPackage;
import com.google.gson.reflect.TypeToken;
import com.kuaishou.krn.bridges.KrnBasicReactPackage;
import com.kuaishou.krn.model.LaunchModel;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.cache.CacheService;
import com.kwai.performance.fluency.trace.monitor.TraceMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.powermode.PowerModeHelper;

import kds.degrade.DegradeRuleManager;
import bundle.Downloader;
import concurrent.BackgroundExecutors;
import com.kwai.framework.perf.phonelevel.PhoneLevelManager;
import interceptor.InterceptorFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.bundle.BundleDownloader;
import krnhost.KrnBundleLoader;
import krninit.KrnInitCommonParams;
import krninit.KrnInitDelegate;
import krnlog.KrnLogger;
import krnlog.KrnLoggingDelegate;
import krnlog.LogDelegate;
import krnsupport.KrnErrorReporter;
import krnsupport.KrnInterceptor;
import launch.LaunchHost;
import loader.BundleLoader;
import krnpreload.PreloadBundleConfig;
import reflection.DevToolsBridge;
import routerequest.RubasPageRequest;
import app.router.RouterDispatcher;
import service.ServiceLocator;

import util.FeatureUtil;

public class KrnModuleProvider implements KrnInitDelegate {

    /**
     * Created as a KrnBundleLoader in the constructor. launchBundle casts it back to that type, so
     * assigning another BundleLoader would make launchBundle throw ClassCastException.
     */
    public BundleLoader bundleLoader;

    /**
     * One shared instance, placed first in every list that getReactPackages builds.
     */
    public KrnBasicReactPackage basicPackage;

    public KrnModuleProvider() {
        // When the constructor is replaced, both fields stay null.
        if (PatchProxy.applyVoid(this, KrnModuleProvider.class, "1")) {
            return;
        }
        // The loader is built from the global init parameters that AzerothHolder holds at
        // construction time.
        this.bundleLoader = new KrnBundleLoader(AzerothHolder.getInstance().getInitParams());
        this.basicPackage = new KrnBasicReactPackage();
    }

    @Override
    public boolean isLowDevice() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "16");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean)invokeObj ;
        }

      // The service is looked up by its numeric key on every call, so the answer follows the
      // phone-level manager's current result.
      return ((PhoneLevelManager) ServiceLocator.get(-404437045)).isLowPhone();
    }

    @Override
    public KrnInitCommonParams getCommonParams() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "2");
        if (invokeObj != PatchProxyResult.class) {
            return (KrnInitCommonParams)invokeObj ;
        }

      // A new params object is built on each call; it caches nothing, so instances are
      // interchangeable.
      return new KrnCommonParams();
    }

    @Override
    public Downloader createDownloader() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "3");
        if (invokeObj != PatchProxyResult.class) {
            return (Downloader)invokeObj ;
        }

      return new BundleDownloader();
    }

    @Override
    public void launchBundle(String name) {
        if (PatchProxy.applyVoidOneRefs(name, this, KrnModuleProvider.class, "7")) {
            return;
        }

        // Loads into whatever activity ActivityContext reports as current at call time, with the
        // last argument passed as false.
        bundleLoader.load((KrnBundleLoader)bundleLoader, ActivityContext.getInstance().getCurrentActivity(), name, false);
    }

    @Override
    public LogDelegate getLogDelegate() {
        return KrnLoggingDelegate.INSTANCE;
    }

    @Override
    public void handleCaughtException(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, KrnModuleProvider.class, "5")) {
            return;
        }

        // A second PatchProxy check, on KrnErrorReporter, lets that reporting be replaced as well.
        // The host reports only when that check returns false.
        if (!PatchProxy.applyVoidOneRefs(throwable, null, KrnErrorReporter.class, "1")) {
            // 主线程上转到后台线程上报
            if (FeatureUtil.isMainThread()) {
                BackgroundExecutors.worker.execute(() -> KrnErrorReporter.reportCaughtException(throwable));
            } else {
                KrnErrorReporter.reportCaughtException(throwable);
            }
        }
    }

    @Override
    public void handleException(Throwable throwable) {
        if (PatchProxy.applyVoidOneRefs(throwable, this, KrnModuleProvider.class, "4")) {
            return;
        }

        // Same routing as handleCaughtException, but through reportException and its own
        // KrnErrorReporter check.
        if (!PatchProxy.applyVoidOneRefs(throwable, null, KrnErrorReporter.class, "3")) {
            // 主线程上转到后台线程上报
            if (FeatureUtil.isMainThread()) {
                BackgroundExecutors.worker.execute(() -> KrnErrorReporter.reportException(throwable));
            } else {
                KrnErrorReporter.reportException(throwable);
            }
        }
    }

    @Override
    public void logCustomEvent(String category, String logMessage) {
        if (PatchProxy.applyVoidTwoRefs(category, logMessage, this, KrnModuleProvider.class, "8")) {
            return;
        }

        // Custom events and plain events go to different AnalyticsReporter methods, both with the
        // same trailing argument 20.
        AnalyticsReporter.logCustomEvent(category, logMessage, 20);
    }

    @Override
    public void logEvent(String category, String logMessage) {
        if (PatchProxy.applyVoidTwoRefs(category, logMessage, this, KrnModuleProvider.class, "9")) {
            return;
        }

        AnalyticsReporter.logEvent(category, logMessage, 20);
    }

    @Override
    public List<Map<String, String>> getTraceConfigs() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "10");
        if (invokeObj != PatchProxyResult.class) {
            return (List<Map<String, String>>)invokeObj ;
        }

      return TraceMonitor.getKrnConfig();
    }

    @Override
    public void beginInitTrace() {
        if (PatchProxy.applyVoid(this, KrnModuleProvider.class, "11")) {
            return;
        }

        // beginInitTrace and endInitTrace must use the same trace id, 7 here, so the two calls
        // pair up; change both together.
        TraceMonitor.beginTrace(7);
    }

    @Override
    public void endInitTrace() {
        if (PatchProxy.applyVoid(this, KrnModuleProvider.class, "12")) {
            return;
        }

        TraceMonitor.endTrace(7);
    }

    @Override
    public boolean handleLaunchDegrade(LaunchHost launchHost, LaunchModel launchModel, String bundleName) {
      Object invokeObj = PatchProxy.applyThreeRefs(launchHost, launchModel, bundleName, this, KrnModuleProvider.class, "13");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean)invokeObj ;
        }

      // The result is the degrade rule manager's answer on falling back to H5 for this bundle
      // launch.
      return DegradeRuleManager.getInstance().tryDegradeToH5(launchHost, launchModel, bundleName);
    }

    @Override
    public boolean isCacheEnabled() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "19");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean)invokeObj ;
        }
      // Inverts the cache service's disabled flag, so the cache counts as enabled unless that
      // service reports it disabled.
      return  !((CacheService)ServiceLocator.get(1596841652)).isDisabled();
    }

    @Override
    public boolean handleDebugUriJump(Context context, String bundleName) {
        Object invokeObj = PatchProxy.applyTwoRefs(context, bundleName, this, KrnModuleProvider.class, "18");
        if (invokeObj != PatchProxyResult.class) {
            return (boolean) invokeObj;
        }

        // Starts at FALSE so that a reflective failure below falls through to the router path.
        Boolean result = Boolean.FALSE;
        try {
            // The devtools manager is called reflectively by class name. Any exception, including
            // an absent class, is logged and leaves result at FALSE.
            result = (Boolean) DevToolsBridge.invokeStatic("com.kuaishou.kds.devtools.KdsDevtoolsManager", "canBuildConnectionWithFrontend", context, bundleName);
        } catch (Exception e) {
            KrnLogger.error("handleDebugUriJump canBuildConnectionWithFrontend error", e);
        }
        if (result) {
            // 已经调用过了canBuildConnectionWithFrontend，不再调用接管了。
            return result;
        }
        // Otherwise the bundle is opened through the router. Every path that completes returns
        // true, so the jump always counts as handled.
        RubasPageRequest request = RubasPageRequest.create(context, bundleName);
        // On Android, starting an activity from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK, for example from an application or service context.
        if (!(context instanceof Activity)) {
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        RouterDispatcher.startRequest(request, null);
        return true;
    }

    @Override
    public boolean isPreloadBusinessBundleEnabled() {
        Object ret_result =  PatchProxy.apply(this, KrnModuleProvider.class, "15");
        if (ret_result != PatchProxyResult.class) {
            return (boolean) ret_result;
        }
        boolean isOpenPreLoad = SwitchConfigManager.getInstance().getBooleanValue("enablePreloadBusinessBundle", false);
        KrnLogger.info("KRN开启预加载Bundle配置：" + isOpenPreLoad);
        return isOpenPreLoad;
    }

    @Override
    public List<PreloadBundleConfig> getPreloadBundleList() {
        Object ret_result =  PatchProxy.apply(this, KrnModuleProvider.class, "14");
        if (ret_result != PatchProxyResult.class) {
            return (List<PreloadBundleConfig>) ret_result;
        }
        // Starts as an empty list, which serves both as the switch default and as the result when
        // parsing throws.
        List<PreloadBundleConfig> preLoadList = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the full generic type, so the switch value
            // can be parsed as a list of PreloadBundleConfig.
            Type type = new TypeToken<List<PreloadBundleConfig>>() {
            }.getType();
            preLoadList = SwitchConfigManager.getInstance().getValue("krnBundlePreLoadList", type, preLoadList);
        } catch (Exception e) {
            KrnLogger.error("解析预加载业务Bundle列表错误", e);
        }
        return preLoadList;
    }

    @Override
    public String getPowerModeFlag() {
      Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "20");
        if (invokeObj != PatchProxyResult.class) {
            return (String)invokeObj ;
        }

      // Returns the fourth character of the power mode flags as a one-character string. The flags
      // must have at least four characters, or charAt throws.
      return String.valueOf(PowerModeHelper.getInstance().getModeFlags().charAt(3));
    }

   /** A JS call to a missing bridge installs the bridge's Dva plugin and adds its modules. */
   @Override
   public handler.DynamicRegisterHandler getDynamicRegisterHandler() {
       // A new handler is created on every call.
       return new app.krn.bridge.KrnDynamicRegisterHandler();
   }

   @Override
   public List<ReactPackage> getReactPackages() {
     Object invokeObj =  PatchProxy.apply(this, KrnModuleProvider.class, "6");
       if (invokeObj != PatchProxyResult.class) {
           return (List<ReactPackage>) invokeObj;
       }
       List<ReactPackage> packages = new ArrayList<>();
       // The basic package always comes first, ahead of the registered business packages.
       packages.add(basicPackage);
       // The registry's map also serves as the lock for one-time registration.
       ConcurrentHashMap registered = ReactPackageRegistry.packages;
       Object registryResult = PatchProxy.apply(null, ReactPackageRegistry.class, "3");
       List registeredPackages;
       if (registryResult != PatchProxyResult.class) {
           registeredPackages = (List) registryResult;
       } else {
           // 首次访问时注册业务 ReactPackage
           synchronized (registered) {
               // Checking and setting initialized under the lock means concurrent first calls
               // through this method register the packages only once.
               if (!ReactPackageRegistry.initialized) {
                   ReactPackageRegistry.registerPackages();
                   ReactPackageRegistry.initialized = true;
               }
               // Copies the values into a new list while the lock is still held, giving a snapshot
               // that later registry changes cannot alter.
               registeredPackages = new ArrayList<>(registered.values());
           }
       }
       packages.addAll(registeredPackages);
       return packages;
   }

    @Override
    public List<InterceptorFactory> getInterceptorFactories() {
        Object invokeObj = PatchProxy.apply(this, KrnModuleProvider.class, "17");
        if (invokeObj != PatchProxyResult.class) {
            return (List<InterceptorFactory>) invokeObj;
        }
        List<InterceptorFactory> interceptors = new ArrayList<>();
        // The constructor reference KrnInterceptor::new serves as the factory, so each use builds
        // a fresh interceptor. The list itself is rebuilt on every call.
        interceptors.add(KrnInterceptor::new);
        return interceptors;
    }
}
