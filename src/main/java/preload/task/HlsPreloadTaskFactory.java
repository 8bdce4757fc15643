/*
 * Builds HLS preload switchers and tunes their tasks. createSwitcher turns an enabled
 * HlsPreloadConfig into an HlsPreloadTaskSwitcher seeded with the rate config, the switch code and
 * the current network type. applyConfig then limits each HLS task either by segment count or by
 * byte budget, and sets its time offset.
 */
package preload.task;

import com.kwai.video.cache.AwesomeCache;
import com.kwai.video.hodor.AbstractHodorPreloadTask;
import com.kwai.video.hodor.HlsPreloadPriorityTask;
import com.kwai.video.wayne.hodor.mid.HlsPreloadTaskSwitcher;
import com.kwai.video.wayne.hodor.mid.IPreloadTaskSwitcher;

import config.HlsPreloadConfig;
import config.PreloadConfig;

import support.PreloadEnv;

/**
 * 进行 HLS 视频的下载
 */
public class HlsPreloadTaskFactory extends BasePreloadTaskFactory {

  /**
   * Static slot for a shared factory; nothing in this class assigns it.
   */
  public static HlsPreloadTaskFactory instance;

  @Override
  public IPreloadTaskSwitcher createSwitcher(PreloadConfig preloadConfig) {
    // A disabled config or any other config type yields null, which is the base contract's signal
    // for an unsupported config.
    if (preloadConfig instanceof HlsPreloadConfig && ((HlsPreloadConfig)preloadConfig).enabled) {
      HlsPreloadPriorityTask.HlsAdaptiveConfig hlsAdaptiveConfig = new HlsPreloadPriorityTask.HlsAdaptiveConfig();
      hlsAdaptiveConfig.rateConfig = ((HlsPreloadConfig)preloadConfig).rateConfig;
      hlsAdaptiveConfig.switchCode = ((HlsPreloadConfig)preloadConfig).switchCode;

      // The network type is read once, when the switcher is created, and is not refreshed for
      // later tasks.
      hlsAdaptiveConfig.netType = AwesomeCache.VodAdaptive.getAdaptiveNetType(PreloadEnv.getContext());

      return new HlsPreloadTaskSwitcher(((HlsPreloadConfig)preloadConfig).url, hlsAdaptiveConfig, null);
    } else {
      return null;
    }
  }

  @Override
  public void applyConfig(AbstractHodorPreloadTask task, PreloadConfig config) {
    // Both type checks must pass; any other task and config pair leaves the task untouched.
    if (task instanceof HlsPreloadPriorityTask && config instanceof HlsPreloadConfig) {
      // A segment count wins over bytes. A max of 5 sets 5 segments and zeroes the byte budget. A
      // value of 0 or less sets 0 segments and takes settings.preloadBytes, or leaves bytes as
      // they are when settings are null.
      if (((HlsPreloadConfig) config).getMaxSegCount() > 0) {
        ((HlsPreloadPriorityTask) task).setMaxSegCnt(((HlsPreloadConfig) config).getMaxSegCount());
        ((HlsPreloadPriorityTask) task).setPreloadBytes(0);
      } else {
        ((HlsPreloadPriorityTask) task).setMaxSegCnt(0);
        if (config.getSettings() != null) {
          ((HlsPreloadPriorityTask) task).setPreloadBytes(config.getSettings().preloadBytes);
        }
      }
      ((HlsPreloadPriorityTask) task)
              .setPreloadTimeOffsetMs(((HlsPreloadConfig) config).preloadTimeOffsetMs);
    }
  }
}
