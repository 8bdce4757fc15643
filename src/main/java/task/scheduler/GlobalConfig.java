/*
 * An immutable bundle read by a scheduler's applyConfig: BackgroundScheduler takes priorities and
 * the white list from the two nullable configs, and its monitor settings from the required
 * strategy config.
 */
package task.scheduler;

import com.kwai.performance.fluency.dynamic.balance.scheduler.ManualPriorityConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.StrategyConfig;
import com.kwai.performance.fluency.dynamic.balance.scheduler.SuspendConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** What a scheduler is set up with: manual priorities, the suspend white list and the strategy. */
public final class GlobalConfig {
  /**
   * Null means no manual priorities; BackgroundScheduler then passes a null priority map.
   */
  @Nullable
  private final ManualPriorityConfig manualPriorityConfig;
  @Nullable
  private final SuspendConfig suspendConfig;
  /**
   * Required, because applyConfig reads its child-thread monitor settings without a null check.
   */
  @NotNull
  private final StrategyConfig schedulerConfig;

  public GlobalConfig(@Nullable ManualPriorityConfig manualPriorityConfig, @Nullable SuspendConfig suspendConfig,
      @NotNull StrategyConfig schedulerConfig) {
    this.manualPriorityConfig = manualPriorityConfig;
    this.suspendConfig = suspendConfig;
    this.schedulerConfig = schedulerConfig;
  }

  @Nullable
  public ManualPriorityConfig getManualPriorityConfig() {
    return manualPriorityConfig;
  }

  @Nullable
  public SuspendConfig getSuspendConfig() {
    return suspendConfig;
  }

  @NotNull
  public StrategyConfig getSchedulerConfig() {
    return schedulerConfig;
  }
}
