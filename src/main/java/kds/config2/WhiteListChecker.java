/*
 * Tests whether the shared-runtime bundle groups from KdsConfig contain the WhateverEnableAll
 * marker. The lazyBundleGroups field separately holds, once built, the marker-only default list
 * from BundleGroupsFactory.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class WhiteListChecker {
  @NotNull
  public static final Lazy lazyBundleGroups = LazyKt.lazy(BundleGroupsFactory.INSTANCE);

  public static final boolean hasWhateverEnableAll() {
    // The method is static, so null goes in as the receiver; a patched result replaces the scan.
    Object apply = PatchProxy.apply(null, WhiteListChecker.class, "1");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    // Returns true only when some group lists the marker.
    Iterable<? extends SharedRuntimeBundleGroup> whiteList = KdsConfig.getShareRuntimeBundleGroups();
    // A null group list counts as no marker.
    if (whiteList != null) {
      for (SharedRuntimeBundleGroup group : whiteList) {
        Iterable<String> bundleList = group.bundleList;
        // Groups with a null list are skipped, so [group(null), group([x, WhateverEnableAll])]
        // still returns true at the second group.
        if (bundleList == null)
          continue;
        for (String bundle : bundleList) {
          // The scan stops at the first match; the null-safe comparison lets null entries pass
          // without throwing.
          if (Intrinsics.areEqual(bundle, "WhateverEnableAll"))
            return true;
        }
      }
      // Reached when the list is empty or no group held the marker.
      return false;
    }
    return false;
  }
}
