/*
 * Supplies the cache-clean blacklist, a map read from switch key kds_ude_clean_blacklist_config
 * and logged before it is returned; each invoke repeats the lookup.
 */
package kds.ude;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Map;

import kop.KopLog;
import kotlin.TuplesKt;

import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class CleanBlacklistProvider implements Function0 {

  public static final CleanBlacklistProvider INSTANCE = new CleanBlacklistProvider();

  @Override
  public final Object invoke() {
    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, BundleInfoProvider.class, "15");
    if (patchProxyResult != PatchProxyResult.class) {
      return (Map) patchProxyResult;
    }
    // The default lists every entry ("*") for both bizTypes the registry knows, rt and native, and
    // is kept when the lookup gives null.
    Map result = MapsKt.mapOf(
      TuplesKt.to("rt", CollectionsKt.listOf("*")),
      TuplesKt.to("native", CollectionsKt.listOf("*")));
    Map configured = com.kwai.sdk.switchconfig.SwitchConfigManager.get().getValue("kds_ude_clean_blacklist_config",
      new AllowlistType().getType(), result);
    if (configured != null) {
      result = configured;
    }
    KopLog.INSTANCE.info("KwaiKopUdeBundleInfoProvider", "clean blacklist is " + result);
    PatchProxy.onMethodExit(BundleInfoProvider.class, "15");
    return result;
  }
}
