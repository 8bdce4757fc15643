/*
 * Supplies the map of recently first published bundles from switch key
 * kds_ude_recently_first_published_bundles, defaulting to an empty map, and logs it on every
 * invoke.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kop.KopLog;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class RecentlyPublishedBundlesProvider implements Function0 {

  public static final RecentlyPublishedBundlesProvider INSTANCE = new RecentlyPublishedBundlesProvider();

  @Override
  public final Object invoke() {
    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, BundleInfoProvider.class, "16");
    if (patchProxyResult != PatchProxyResult.class) {
      return (Map) patchProxyResult;
    }
    Map result = MapsKt.emptyMap();
    // The empty default is passed to the lookup and is also substituted when the lookup returns
    // null, so the unpatched path does not return null.
    Map configured = com.kwai.sdk.switchconfig.SwitchConfigManager.get().getValue("kds_ude_recently_first_published_bundles",
      new DenylistType().getType(), result);
    if (configured != null) {
      result = configured;
    }
    KopLog.INSTANCE.info("KwaiKopUdeBundleInfoProvider", "recently first published bundles is " + result);
    PatchProxy.onMethodExit(BundleInfoProvider.class, "16");
    return result;
  }
}
