package app.share3;

import org.jetbrains.annotations.NotNull;

import model.PageMetrics;

public final class ShareValidator {
  @kotlin.jvm.JvmDefault
  public static boolean isShareAllowed(@NotNull ShareCallback shareCallback, @NotNull String str, @NotNull String str2, @NotNull String str3, PageMetrics.ShareData shareData) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "shareChannel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "shareMethod");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "shareMode");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareData, "shareObject");
    // Returns true for every input once the argument checks pass; shareCallback is never
    // consulted.
    return true;
  }
}
