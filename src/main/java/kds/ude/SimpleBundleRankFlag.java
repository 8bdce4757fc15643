/*
 * Reports whether the simple UDE bundle rank is in use, read from the boolean switch
 * kds_bundle_use_simple_ude_bundle_rank each time invoke runs.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function0;

public final class SimpleBundleRankFlag implements Function0 {

  public static final SimpleBundleRankFlag INSTANCE = new SimpleBundleRankFlag();

  @Override
  public final Object invoke() {
    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, BundleInfoProvider.class, "14");
    if (patchProxyResult != PatchProxyResult.class) {
      return (Boolean) patchProxyResult;
    }
    // False when the switch is absent, so the simple rank is off by default.
    boolean result = com.kwai.sdk.switchconfig.SwitchConfigManager.get().getBooleanValue("kds_bundle_use_simple_ude_bundle_rank", false);
    PatchProxy.onMethodExit(BundleInfoProvider.class, "14");
    return result;
  }
}
