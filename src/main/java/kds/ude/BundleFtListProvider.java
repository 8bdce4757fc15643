/*
 * Supplies the bundle ft list as a map read from switch config key kds_ude_bundle_ft_list_config,
 * defaulting to an empty map, and logs the map it returns. It is a stateless singleton Function0,
 * so each invoke repeats the lookup.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kop.KopLog;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class BundleFtListProvider implements Function0 {

  public static final BundleFtListProvider INSTANCE = new BundleFtListProvider();

  @Override
  public final Object invoke() {
    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
    // Any result other than the PatchProxyResult.class marker is returned in place of the body,
    // skipping the log and onMethodExit.
    Object patchProxyResult = PatchProxy.applyWithListener(null, BundleInfoProvider.class, "17");
    if (patchProxyResult != PatchProxyResult.class) {
      return (Map) patchProxyResult;
    }
    Map result = MapsKt.emptyMap();
    // The empty map serves both as the lookup's default and as the fallback if the lookup still
    // returns null.
    Map configured = com.kwai.sdk.switchconfig.SwitchConfigManager.get().getValue("kds_ude_bundle_ft_list_config",
      new BundleMapType().getType(), result);
    if (configured != null) {
      result = configured;
    }
    KopLog.INSTANCE.info("KwaiKopUdeBundleInfoProvider", "bundle ft list config is " + result);
    PatchProxy.onMethodExit(BundleInfoProvider.class, "17");
    return result;
  }
}
