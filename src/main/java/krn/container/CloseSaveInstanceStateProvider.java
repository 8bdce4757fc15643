/*
 * Supplies the lazily read closeSaveInstanceState flag of KrnBottomSheetConfig. It reads the
 * "llKrnCloseSaveInstanceState" switch, which defaults to false, unless the PatchProxy hook
 * registered under KrnBottomSheetConfig id "4" returns a value.
 */
package krn.container;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.functions.Function0;

public final class CloseSaveInstanceStateProvider implements Function0 {

  public static final CloseSaveInstanceStateProvider INSTANCE = new CloseSaveInstanceStateProvider();

  @Override
  public final Object invoke() {
    Object apply = PatchProxy.applyWithListener(null, KrnBottomSheetConfig.class, "4");
    boolean enabled;
    if (apply != PatchProxyResult.class) {
      enabled = (Boolean) apply;
    } else {
      enabled = SwitchConfigManager.getInstance().getBooleanValue("llKrnCloseSaveInstanceState", false);
      // onMethodExit is reported only on this computed path, not when a patch supplied the result.
      PatchProxy.onMethodExit(KrnBottomSheetConfig.class, "4");
    }
    return enabled;
  }

}
