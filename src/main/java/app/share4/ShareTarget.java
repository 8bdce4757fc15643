/*
 * Describes one share destination: display text, operator, ordering, install and visibility state,
 * url and platform name. Unless an implementer overrides them, the icon uri is empty and isEnabled
 * is true. isPreferred, isPlatformEnabled and getPlatformSubText defer to ShareTargetDefaults,
 * which returns false, false and "" for them.
 */
package app.share4;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareTarget {

  int getVersion();

  boolean isSupportDirect();

  @NotNull
  String getSubtitle();

  /** Installed targets are available unless a target says otherwise. */
  default boolean isAvailable() {
    return isInstalled();
  }

  int getStyle();

  @NotNull
  KwaiOp getOperator();

  @NotNull
  String getText();

  int getPriority();

  @Nullable
  String getPackageName();

  @NotNull
  default String getIconUri() {
    return "";
  }

  @NotNull
  String getTitle();

  default boolean isEnabled() {
    return true;
  }

  default boolean isPreferred() {
    return ShareTargetDefaults.isPreferred(this);
  }

  default boolean isPlatformEnabled() {
    return ShareTargetDefaults.isPlatformEnabled(this);
  }

  @NotNull
  default String getPlatformSubText() {
    return ShareTargetDefaults.getPlatformSubText(this);
  }

  int getPosition();

  int getOrder();

  boolean isInstalled();

  boolean isVisible();

  @NotNull
  String getShareUrl();

  @NotNull
  String getPlatformName();

}
