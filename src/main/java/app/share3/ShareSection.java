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
  public ShareSection(@NotNull List<ShareOperation> list) {
    // Mask 14 is 2|4|8, so bit 2 is set and tag becomes null; slot and prime info end up null as
    // well.
    this(list, null, null, null, 14, null);
  }

  // Default-argument constructor: bit 2 of the mask selects the default tag
  public ShareSection(List list, String str, ShareSlot shareSlot, PrimeInfo primeInfo2, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    // Bits 4 and 8 of the mask select the default (null) slot and prime info respectively.
    this(list, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : shareSlot, (i & 8) != 0 ? null : primeInfo2);
  }

  @kotlin.jvm.JvmOverloads
  public ShareSection(@NotNull List<ShareOperation> list, @Nullable String tag2, @Nullable ShareSlot shareSlot, @Nullable PrimeInfo primeInfo2) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "data");
    this.data = list;
    this.tag = tag2;
    this.shareSlot = shareSlot;
    this.primeInfo = primeInfo2;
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
