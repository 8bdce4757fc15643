/*
 * Holds a list of share operations with an optional tag, slot and prime info. The one-argument
 * constructor passes mask 14, which is 2 + 4 + 8, so tag, slot and prime info all take their null
 * defaults.
 */
package app.share3;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import prime.PrimeInfo;

public final class ShareSection {
  @NotNull
  public final List<ShareOperation> data;
  @Nullable
  public final PrimeInfo primeInfo;
  @Nullable
  public final String tag;
  @Nullable
  public final ShareSlot shareSlot;

  @kotlin.jvm.JvmOverloads
  public ShareSection(@NotNull List<ShareOperation> operations) {
    this(operations, null, null, null, 14, null);
  }

  // Default-argument constructor: bit 2 of the mask selects the default tag
  public ShareSection(List operations, String sectionTag, ShareSlot shareSlot, PrimeInfo sectionPrimeInfo, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Bits 4 and 8 of the mask select the default (null) slot and prime info respectively.
    this(operations, (mask & 2) != 0 ? null : sectionTag, (mask & 4) != 0 ? null : shareSlot, (mask & 8) != 0 ? null : sectionPrimeInfo);
  }

  @kotlin.jvm.JvmOverloads
  public ShareSection(@NotNull List<ShareOperation> operations, @Nullable String sectionTag, @Nullable ShareSlot shareSlot, @Nullable PrimeInfo sectionPrimeInfo) {
    // The list is stored by reference, not copied, so later changes made by the caller show
    // through getData.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operations, "data");
    this.data = operations;
    this.tag = sectionTag;
    this.shareSlot = shareSlot;
    this.primeInfo = sectionPrimeInfo;
  }

  @NotNull
  public final List<ShareOperation> getData() {
    return this.data;
  }

  @Nullable
  public final PrimeInfo getPrimeInfo() {
    return this.primeInfo;
  }

  @Nullable
  public final String getTag() {
    return this.tag;
  }
}
