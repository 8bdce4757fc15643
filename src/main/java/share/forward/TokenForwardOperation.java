package share.forward;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import sticker.WeChatTokenChannel;

/**
 * 口令分享：口令文案复制到剪贴板后打开 QQ
 */
public final class TokenForwardOperation extends ShareTargetDelegate {

  public final boolean enabled6;
  @NotNull
  public final ShareTarget forward6;
  public final int type;

  public TokenForwardOperation(boolean enabled, @NotNull ShareTarget forward, int type) {
    super(forward, 0, 0, null, null, false, 62, null);
    this.enabled6 = enabled;
    this.forward6 = forward;
    this.type = type;
  }

  @Override
  public int getOrder() {
    return type;
  }

  @NotNull
  @Override
  public ShareTarget getForward() {
    return forward6;
  }

  @Override
  public boolean isEnabled() {
    return enabled6;
  }

  /**
   * The token is the share message (the link when the server gave none). It is copied, then the QQ
   * app is opened: platform 3 for QQ friends, 4 for QZone (ShareHelper.launchPlatformApp).
   */
  @Override
  @NotNull
  public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
    return WeChatTokenChannel.shareToken(this, operator, enabled6 ? 3 : 4);
  }

  @Override
  public int getShareTargetType() {
    return 6;
  }
}
