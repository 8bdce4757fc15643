/*
 * Reacts to visibility changes. onHidden only logs a call source, while onShown runs the KRN
 * launch-finish work. That work may start the devtools server in debug builds, reports launch
 * cost, turns debug config off, warms the JS runtime, queues network prerequests, code cache
 * config and network service init, and preloads a layout. Each stage sits behind its own
 * PatchProxy.applyVoid check and runs only when that check returns false. With dynamic library
 * loading, the shared launchFinishHandled flag on the KrnInitializer singleton makes the main
 * stage run once. Without it, the stage runs on every onShown.
 */
package app.krn.bridge2;

import android.os.SystemClock;

import app.factory.Readiness;
import app.krn.perf.DevtoolsServerStartTask;
import app.krn.perf.KrnInitializer;
import app.krn.perf.KrnLaunchReporter;
import app.krn.perf.KrnWarmupTask;
import app.krn.perf.KrnInitLaunchFinishTask;
import app.krn.perf.KrnPrerequestTask;
import app.krn.perf.NetworkServiceInitTask;
import app.krn.perf.PreRequestInitialTask;
import app.rn.bridge.Constants;

import com.kuaishou.krn.KrnManager;
import com.kuaishou.krn.PageTrackerCache;
import com.kuaishou.krn.bundle.preload.KrnCodeCachePathManager;
import com.kuaishou.krn.utils.LayoutPreloader;
import com.kwai.async.AsyncExecutor;
import com.kwai.framework.init.InitTaskScheduler;
import com.kwai.kds.krn.api.dva.KrnLibraryManager;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import debug.KrnDebugConfig;

import reflection.DevToolsBridge;

import inflate.InflateSettings;

import callbacks.VisibilityListener;

import krnlog.KrnLogger;

import krntrace.LogHolder;

import launch.LaunchTimer;

import org.jetbrains.annotations.Nullable;

import util.FeatureUtil;
import com.kuaishou.llmerchant.R;

public class KrnInitializerPluginImpl implements VisibilityListener {

  @Override
  public void onHidden() {
    // A true result from PatchProxy replaces the body, so the logging below is skipped.
    if (PatchProxy.applyVoid(this, KrnInitializerPluginImpl.class, "1")) {
      return;
    }
    KrnInitializer.getInstance().logCallSource("KrnInitModulePluginImpl");
  }

  @Override
  public void onShown() {
    if (PatchProxy.applyVoid(this, KrnInitializerPluginImpl.class, "2")) {
      return;
    }
    KrnInitializer initializer = KrnInitializer.getInstance();
    // This guard and the nested ones keyed on other classes each skip only their own block when
    // they return true. The later blocks still run.
    if (!PatchProxy.applyVoid(initializer, KrnInitializer.class, "7")) {
      KrnLogger.getInstance().info(Constants.TAG, "KrnInitialize onLaunchFinish start");
      // Starts the devtools server in non-release builds when the kit box is enabled.
      if (!PatchProxy.applyVoid(null, KrnInitializer.class, "8")) {
        // releaseMode is the negation of KrnManager's debug mode, so the devtools branch runs only
        // while debug mode is on.
        Boolean releaseMode = !KrnManager.getInstance().isDebugMode();
        KrnLogger.getInstance().info(Constants.TAG, "KrnInitialize startDevtoolsServerIfEnabled isReleaseMode: " + releaseMode);
        if (!releaseMode) {
          KrnLogger.getInstance().info(Constants.TAG, "KrnInitialize startDevtoolsServerIfEnabled start");
          Boolean kitBoxEnabled = Boolean.FALSE;
          // The lookup goes through reflection by class name. Any exception is logged and leaves
          // kitBoxEnabled at FALSE, so the server is not started.
          try {
            kitBoxEnabled = (Boolean) DevToolsBridge.invokeStatic("com.kuaishou.kds.devtools.KdsDevtoolsPreference", "isKitBoxEnabled");
          } catch (Exception e) {
            KrnLogger.getInstance().error("ReactNative-KrnInitializer", "KdsDevtools isKitBoxEnabled failed", e);
          }
          KrnLogger.getInstance().info(Constants.TAG, "KrnInitialize startDevtoolsServerIfEnabled isKitBoxEnabled: " + kitBoxEnabled);
          if (kitBoxEnabled) {
            // The start task is posted with a delay of 5000 instead of running immediately.
            FeatureUtil.postDelayed(DevtoolsServerStartTask.INSTANCE, 5000L);
          }
        }
      }
      KrnLibraryManager libraryManager = KrnLibraryManager.INSTANCE;
      // With dynamic load, compareAndSet lets only the first caller through: the first onShown
      // flips false to true and later ones fail. Without dynamic load, the left side is already
      // true, so the flag is never touched and the block runs every time.
      if (!libraryManager.isDynamicLoad() || initializer.launchFinishHandled.compareAndSet(false, true)) {
        if (!PatchProxy.applyVoid(null, KrnLaunchReporter.class, "4")) {
          long launchStartTime = LaunchTimer.getStartTime();
          // Cost is the elapsed-realtime clock minus the launch start time. For example, a start
          // of 1000 and a current value of 3500 submit a cost of 2500. This assumes LaunchTimer
          // records its start on the same clock.
          long cost = SystemClock.elapsedRealtime() - launchStartTime;
          AsyncExecutor.submit(new KrnInitLaunchFinishTask(cost));
        }
        KrnDebugConfig.getInstance().setDebugEnabled(false);
        // With asyncPreStart, dynamic load submits the warmup task to AsyncExecutor, otherwise
        // preStartJsRuntime runs directly on the calling thread. Without asyncPreStart, the warmup
        // goes through InitTaskScheduler under the given name.
        if (initializer.asyncPreStart) {
          if (libraryManager.isDynamicLoad()) {
            AsyncExecutor.submit(KrnWarmupTask.INSTANCE);
          } else {
            KrnManager.getInstance().preStartJsRuntime();
          }
        } else {
          InitTaskScheduler.runTask(KrnWarmupTask.INSTANCE, "KrnPreStartJsRuntime", true, true);
        }
        // true is passed as the fallback value. With the switch on, page tracking and prerequests
        // are submitted asynchronously. With it off, only the prerequest initial task is added to
        // the scheduler.
        if (SwitchConfigManager.getInstance().getBooleanValue("krnNetworkOptimize", true)) {
          KrnManager manager = KrnManager.getInstance();
          if (!PatchProxy.applyVoid(manager, KrnManager.class, "4")) {
            AsyncExecutor.submit(PageTrackerCache.INSTANCE);
          }
          AsyncExecutor.submit(KrnPrerequestTask.INSTANCE);
        } else {
          InitTaskScheduler.addTask(PreRequestInitialTask.INSTANCE, "KrnPreRequestInitial");
        }
        if (SwitchConfigManager.getInstance().getBooleanValue("krnEnableBusinessPreloadCodeCache", true)) {
          InitTaskScheduler.addTask(KrnCodeCachePathManager::fetchBusinessPreloadConfig, "KrnGetBusinessPreloadCodeCacheConfig");
        }
        // Network service init is queued on every pass, whatever the switches above say.
        InitTaskScheduler.addTask(NetworkServiceInitTask.INSTANCE, "KdsNetworkServiceManager");
        // The layout is preloaded unless pre-inflation is disabled.
        if (!InflateSettings.Companion.isPreInflateDisabled()) {
          LogHolder.INSTANCE.log(Constants.TAG, "async inflate layout after launch finish");
          LayoutPreloader.preload(R.layout.krn_preload_layout);
        }
      }
    }
  }

  @Override
  public boolean isReady() {
    // Always ready, and setImpl ignores its argument.
    return true;
  }

  @Override
  public void setImpl(@Nullable Readiness impl) {

  }
}
