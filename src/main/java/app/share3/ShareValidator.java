/*
 * Static share check that allows every share whose channel, method, mode and share data are
 * non-null.
 */
package app.share3;

import org.jetbrains.annotations.NotNull;

import model.PageMetrics;

public final class ShareValidator {
  @kotlin.jvm.JvmDefault
  public static boolean isShareAllowed(@NotNull ShareCallback shareCallback, @NotNull String shareChannel, @NotNull String shareMethod, @NotNull String shareMode, PageMetrics.ShareData shareData) {
    // The callback is not null-checked. Each of the four values below throws Kotlin's
    // null-parameter exception, under the quoted name, when it is null.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareChannel, "shareChannel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareMethod, "shareMethod");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareMode, "shareMode");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareData, "shareObject");
    return true;
  }
}
