/*
 * Holds the bottom sheet switches. The two Lazy flags run their provider only on the first
 * getValue, so the switch is read once per process. slideCloseVelocity and
 * orientationSwitchEnabled are read eagerly when the class initializes. The boolean getters let a
 * PatchProxy result replace the cached value.
 */
package krn.container;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KrnBottomSheetConfig {

  @NotNull
  public static final Lazy retryClickOptimize = LazyKt.lazy(RetryClickOptimizeProvider.INSTANCE);

  @NotNull
  public static final Lazy closeSaveInstanceState = LazyKt.lazy(CloseSaveInstanceStateProvider.INSTANCE);

  /**
   * Defaults to 2200 when the switch is absent. shouldCloseOnSlide compares it directly with the
   * behavior's Y velocity in non-solitary mode.
   */
  public static final int slideCloseVelocity = SwitchConfigManager.getInstance().getIntValue(
    "krnBottomSheetSlideCloseVelocity", 2200);

  public static final boolean orientationSwitchEnabled = SwitchConfigManager.getInstance().getBooleanValue(
    "krnBottomSheetV2OrientationSwitch", true);

  public static final int getSlideCloseVelocity() {
    return slideCloseVelocity;
  }

  public static final boolean isCloseSaveInstanceState() {
    Object apply = PatchProxy.apply(null, KrnBottomSheetConfig.class, "2");
    // A patch value takes precedence; otherwise the Lazy evaluates CloseSaveInstanceStateProvider
    // once and reuses the result.
    return (Boolean) (apply == PatchProxyResult.class ? closeSaveInstanceState.getValue(): apply);
  }

  public static final boolean isRetryClickOptimize() {
    Object apply = PatchProxy.apply(null, KrnBottomSheetConfig.class, "1");
    return (Boolean) (apply == PatchProxyResult.class ? retryClickOptimize.getValue(): apply);
  }

}
