/*
 * Builds a map from bizType to BizConfig out of a switch-config list, so callers can find the rank
 * settings for one business type. Which key is read depends on BundleInfoProvider.isRankUnlimited,
 * and the raw list is logged before it is indexed.
 */
package kds.ude;

import kotlin.ranges.RangesKt;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import kop.KopLog;
import kotlin.jvm.functions.Function0;

public final class BundleRankMapProvider implements Function0 {

  public static final BundleRankMapProvider INSTANCE = new BundleRankMapProvider();

  @Override
  public final Object invoke() {
    BundleInfoProvider provider = BundleInfoProvider.INSTANCE;
    Object patchProxyResult = PatchProxy.applyWithListener(null, BundleInfoProvider.class, "18");
    if (patchProxyResult != PatchProxyResult.class) {
      return (Map) patchProxyResult;
    }
    // The v2 key is read only when rank is unlimited; otherwise the original key is used.
    String configKey = BundleInfoProvider.INSTANCE.isRankUnlimited()
            ? "kds_ude_bundle_rank_config_v2"
            : "kds_ude_bundle_rank_config";
    List<BundleInfoProvider.BizConfig> configList =
      com.kwai.sdk.switchconfig.SwitchConfigManager.get().getValue(configKey,
        new BizConfigListType().getType(), CollectionUtils.<BundleInfoProvider.BizConfig>emptyList());
    KopLog.INSTANCE.info("KwaiKopUdeBundleInfoProvider", "bundle rank config is " + configList);
    // A null list throws here, after the log line above has already printed it.
    Intrinsics.checkNotNull(configList);
    // Sized so the list fits without rehashing: three configs give mapCapacity 5, raised to the
    // floor of 16; thirty configs give 41.
    Map bizTypeMap = new LinkedHashMap(
      RangesKt.coerceAtLeast(MapsKt.mapCapacity(
        CollectionsKt.collectionSizeOrDefault(configList, 10)), 16));
    Iterator iterator = configList.iterator();
    while (iterator.hasNext()) {
      Object item = iterator.next();
      // Keys follow list order; a repeated bizType keeps its first position, but the later
      // BizConfig replaces the value.
      bizTypeMap.put(((BundleInfoProvider.BizConfig) item).bizType, item);
    }
    PatchProxy.onMethodExit(BundleInfoProvider.class, "18");
    return bizTypeMap;
  }
}
