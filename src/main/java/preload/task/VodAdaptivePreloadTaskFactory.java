/*
 * Builds adaptive VOD preload switchers and tunes their tasks. createSwitcher copies device,
 * clarity, switch and rate options from a VodAdaptiveConfig into a VodAdaptiveInit, adds the
 * current network type and the screen size, and wraps it with the config URL in a
 * VodAdaptivePreloadTaskSwitcher. applyConfig picks a duration-based or a byte-based budget for
 * each task by preload scene. onTaskCreated passes each task's selected representation id back
 * into the switcher.
 */
package preload.task;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.kwai.video.cache.AwesomeCache;
import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.VodAdaptivePreloadPriorityTask;
import com.kwai.video.wayne.hodor.mid.IPreloadTaskSwitcher;
import com.kwai.video.wayne.hodor.mid.VodAdaptivePreloadTaskSwitcher;

import config.PreloadConfig;
import config.VodAdaptiveConfig;

import logging.PreloadLog;

import support.PreloadEnv;

/**
 * Factory for Vod preload
 */

public class VodAdaptivePreloadTaskFactory extends BasePreloadTaskFactory {

  public static VodAdaptivePreloadTaskFactory instance;

  @Override
  public IPreloadTaskSwitcher createSwitcher(PreloadConfig preloadConfig) {
    VodAdaptivePreloadTaskSwitcher preloadSwitcher;
    if (preloadConfig instanceof VodAdaptiveConfig) {
      VodAdaptivePreloadPriorityTask.VodAdaptiveInit init = new VodAdaptivePreloadPriorityTask.VodAdaptiveInit();
      init.lowDevice = ((VodAdaptiveConfig) preloadConfig).lowDevice;
      init.clarityScore = ((VodAdaptiveConfig) preloadConfig).clarityScore;
      init.switchCode = ((VodAdaptiveConfig) preloadConfig).switchCode;
      // manifestType and signalStrength are the same constants for every switcher; only the
      // config-derived fields and the environment reads vary.
      init.manifestType = 1;
      init.rateConfig = ((VodAdaptiveConfig) preloadConfig).rateConfig;
      init.enableAegonNetSpeed = ((VodAdaptiveConfig) preloadConfig).enableAegonNetSpeed;
      init.signalStrength = 0;
      init.netType = AwesomeCache.VodAdaptive.getAdaptiveNetType(PreloadEnv.getContext());

      // Screen size is best effort. If the context is null or the display query throws a
      // RuntimeException, the failure is logged and devResWidth and devResHeigh keep their
      // VodAdaptiveInit defaults. The literal "window" is the window service name.
      DisplayMetrics metrics = null;
      Context context = PreloadEnv.getContext();
      try {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        metrics = displayMetrics;
      } catch (RuntimeException e) {
        PreloadLog.warn("PrefetcherUtil", "getDisplayMetrics failed, " + e.toString());
      }
      if (metrics != null) {
        init.devResWidth = metrics.widthPixels;
        init.devResHeigh = metrics.heightPixels;
      }

      // Any other config type falls through to the else branch and returns null.
      preloadSwitcher =  new VodAdaptivePreloadTaskSwitcher(
                      ((VodAdaptiveConfig) preloadConfig).url, init);
    } else {
      preloadSwitcher = null;
    }
    return preloadSwitcher;
  }

  @Override
  public void onTaskCreated(IPreloadTaskSwitcher switcher, AbstractHodorPreloadTask task) {
    // Only adaptive tasks carry a selected representation id; for any other task the switcher is
    // left unchanged.
    if (task instanceof VodAdaptivePreloadPriorityTask) {
      switcher.setLastSelectRepId(((VodAdaptivePreloadPriorityTask) task).getSelectedRepId());
    }
  }

  @Override
  public void applyConfig(AbstractHodorPreloadTask task, PreloadConfig config) {
    if (task instanceof VodAdaptivePreloadPriorityTask && config instanceof VodAdaptiveConfig) {
      VodAdaptivePreloadPriorityTask vodAdaptiveTask = (VodAdaptivePreloadPriorityTask) task;
      VodAdaptiveConfig vodAdaptiveConfig = (VodAdaptiveConfig) config;
      long watchTime = vodAdaptiveConfig.watchTime;
      // Scene 3 with watchTime > 0: duration becomes watchTime, and the settings byte count (e.g.
      // 500000) becomes both the budget and the max. Min becomes -1, and the return skips the
      // config's own min and max bytes.
      if (vodAdaptiveConfig.getSettings() != null && vodAdaptiveConfig.getSettings().preloadScene == 3 && watchTime > 0){
        PreloadLog.info("addTask", "watchTime: " + watchTime);
        vodAdaptiveTask.setPreloadDurationMs(watchTime);
        vodAdaptiveTask.setPreloadBytes(vodAdaptiveConfig.getSettings().preloadBytes);
        vodAdaptiveTask.setMaxPreloadBytes(vodAdaptiveConfig.getSettings().preloadBytes);
        vodAdaptiveTask.setMinPreloadBytes(-1);
        return;
      }
      // Scene 2 with a positive watchTime sets only the duration. Every other case sets the byte
      // budget from settings instead, when there are settings.
      if (vodAdaptiveConfig.getSettings() != null && vodAdaptiveConfig.getSettings().preloadScene == 2 && watchTime > 0) {
        vodAdaptiveTask.setPreloadDurationMs(watchTime);
      } else if (vodAdaptiveConfig.getSettings() != null) {
        vodAdaptiveTask.setPreloadBytes(vodAdaptiveConfig.getSettings().preloadBytes);

      }
      // Runs after either branch above, so the config's max and min bytes replace any values from
      // settings. Example: scene 2 with watchTime 8000 sets duration 8000, leaves the budget as it
      // was, then applies these two bounds; a watchTime of 0 always reaches here.
      vodAdaptiveTask.setMaxPreloadBytes(vodAdaptiveConfig.maxPreloadBytes);
      vodAdaptiveTask.setMinPreloadBytes(vodAdaptiveConfig.minPreloadBytes);
    }
  }

}
