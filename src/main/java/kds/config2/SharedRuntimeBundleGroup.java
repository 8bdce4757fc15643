/*
 * Value object for one shared-runtime bundle group, holding the bundle names from the JSON field
 * bundleList; equality, hashing and printing all follow that list. BundleGroupsFactory builds a
 * marker-only group, and WhiteListChecker scans each group's list for the WhateverEnableAll
 * marker.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SharedRuntimeBundleGroup {
  @SerializedName("bundleList")
  @NotNull
  public final List<String> bundleList;

  public SharedRuntimeBundleGroup(@NotNull List<String> bundleList) {
    // This guards direct construction only; Gson can create instances without calling this
    // constructor, which is why WhiteListChecker still tests the list for null.
    Intrinsics.checkNotNullParameter(bundleList, "bundleList");
    this.bundleList = bundleList;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // A patched result wins; otherwise identity, then type, then list contents decide.
    Object apply = PatchProxy.applyOneRefs(other, this, SharedRuntimeBundleGroup.class, "5");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    if (this == other)
      return true;
    if (!(other instanceof SharedRuntimeBundleGroup))
      return false;
    SharedRuntimeBundleGroup sharedRuntimeBundleGroup = (SharedRuntimeBundleGroup)other;
    // Intrinsics.areEqual is null-safe, so two groups whose lists are both null compare equal.
    return Intrinsics.areEqual(this.bundleList, sharedRuntimeBundleGroup.bundleList);
  }

  @Override
  public int hashCode() {
    Object object = PatchProxy.apply(this, SharedRuntimeBundleGroup.class, "4");
    // Uses the list's own hash, so equal groups hash alike; a null list throws here.
    return (object != PatchProxyResult.class) ? ((Number)object).intValue() : this.bundleList.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, SharedRuntimeBundleGroup.class, "3");
    // For a one-entry list this prints KdsSharedRuntimeBundleGroup(bundleList=[a]).
    return (apply != PatchProxyResult.class) ? (String)apply : ("KdsSharedRuntimeBundleGroup(bundleList=" + this.bundleList + ')');
  }
}
