/*
 * Supplies the lazily read retryClickOptimize flag of KrnBottomSheetConfig. It reads the
 * "KrnRetryClickOptimize" switch, which defaults to true, unless the PatchProxy hook under
 * KrnBottomSheetConfig id "3" returns a value.
 */
package krn.container;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class RetryClickOptimizeProvider implements Function0 {
  public static final RetryClickOptimizeProvider INSTANCE = new RetryClickOptimizeProvider();

  @Override
  public final Object invoke() {
    Object apply = PatchProxy.applyWithListener(null, KrnBottomSheetConfig.class, "3");
    boolean enabled;
    if (apply != PatchProxyResult.class) {
      enabled = (Boolean) apply;
    } else {
      enabled = SwitchConfigManager.getInstance().getBooleanValue("KrnRetryClickOptimize", true);
      // The exit notification is sent only when the switch value was computed here.
      PatchProxy.onMethodExit(KrnBottomSheetConfig.class, "3");
    }
    return enabled;
  }
}
