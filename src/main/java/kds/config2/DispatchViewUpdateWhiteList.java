/*
 * Value object holding a list of bundle names read from the JSON field bundleList, with equality,
 * hashing and printing all derived from that one list. WhiteAllFactory builds the instance whose
 * only entry is the WhateverEnableAll marker.
 */
package kds.config2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchViewUpdateWhiteList {
  @SerializedName("bundleList")
  @NotNull
  public final List<String> bundleList;

  public DispatchViewUpdateWhiteList(@NotNull List<String> bundleList) {
    // This guards direct construction only; Gson can create instances without calling this
    // constructor.
    Intrinsics.checkNotNullParameter(bundleList, "bundleList");
    this.bundleList = bundleList;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // A patched result wins; otherwise identity, then type, then list contents decide.
    Object apply = PatchProxy.applyOneRefs(other, this, DispatchViewUpdateWhiteList.class, "5");
    if (apply != PatchProxyResult.class)
      return (Boolean)apply;
    if (this == other)
      return true;
    if (!(other instanceof DispatchViewUpdateWhiteList))
      return false;
    DispatchViewUpdateWhiteList dispatchViewUpdateWhiteList = (DispatchViewUpdateWhiteList)other;
    // Intrinsics.areEqual is null-safe, so two instances whose lists are both null compare equal.
    return Intrinsics.areEqual(this.bundleList, dispatchViewUpdateWhiteList.bundleList);
  }

  @Override
  public int hashCode() {
    Object object = PatchProxy.apply(this, DispatchViewUpdateWhiteList.class, "4");
    // Uses the list's own hash, so equal lists give equal hashes, as equals requires; a null list
    // throws here.
    return (object != PatchProxyResult.class) ? ((Number)object).intValue() : this.bundleList.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    Object apply = PatchProxy.apply(this, DispatchViewUpdateWhiteList.class, "3");
    // For a two-entry list this prints KdsEnableDispatchViewUpdateOnUIWhiteList(bundleList=[a,
    // b]).
    return (apply != PatchProxyResult.class) ? (String)apply : ("KdsEnableDispatchViewUpdateOnUIWhiteList(bundleList=" + this.bundleList + ')');
  }
}
