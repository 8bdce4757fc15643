package app.share3;

import org.jetbrains.annotations.NotNull;

import model.PageMetrics;

public final class ShareValidator {
  @qo3.c_2
  public static boolean isShareAllowed(@NotNull ShareCallback shareCallback, @NotNull String str, @NotNull String str2, @NotNull String str3, PageMetrics.ShareData shareData) {
    so3.l0_2.p(str, "shareChannel");
    so3.l0_2.p(str2, "shareMethod");
    so3.l0_2.p(str3, "shareMode");
    so3.l0_2.p(shareData, "shareObject");
    // Returns true for every input once the argument checks pass; shareCallback is never
    // consulted.
    return true;
  }
}
