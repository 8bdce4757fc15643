/*
 * Builds the fallback shared-runtime bundle groups: one group whose list holds only the
 * WhateverEnableAll marker. WhiteListChecker passes INSTANCE to a Kotlin lazy, so that Lazy runs
 * this at most once.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BundleGroupsFactory extends Lambda<List<? extends SharedRuntimeBundleGroup>> implements Function0<List<? extends SharedRuntimeBundleGroup>> {
  public static final BundleGroupsFactory INSTANCE = new BundleGroupsFactory();

  @Override
  @NotNull
  public final List<SharedRuntimeBundleGroup> invoke() {
    // A patched result replaces the default list.
    Object apply = PatchProxy.apply(this, BundleGroupsFactory.class, "1");
    if (apply != PatchProxyResult.class)
      return (List)apply;
    // A list shaped like this one contains the marker that hasWhateverEnableAll searches for.
    return CollectionsKt.listOf(new SharedRuntimeBundleGroup(CollectionsKt.listOf("WhateverEnableAll")));
  }

  public BundleGroupsFactory() {
    super(0);
  }
}
