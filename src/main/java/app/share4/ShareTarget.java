package app.share4;

import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Describes one share destination; getPackageName is its only nullable member.
 */
public interface ShareTarget {

  int getVersion();

  boolean isSupportDirect();

  @NotNull
  String getSubtitle();

  boolean isAvailable();

  int getStyle();

  @NotNull
  KwaiOp getOperator();

  @NotNull
  String getText();

  int getPriority();

  @Nullable
  String getPackageName();

  @NotNull
  String getIconUri();

  @NotNull
  String getTitle();

  boolean isEnabled();

  int getPosition();

  int getOrder();

  boolean isInstalled();

  boolean isVisible();

  @NotNull
  String getShareUrl();

  @NotNull
  String getPlatformName();

}
