/*
 * A forward share operation whose state is three constructor values: an enabled flag, a share
 * target and an ordering value. Each method that calls ForwardShareDefaults passes this object
 * along, so the shared behaviour lives in that class rather than here. share builds on
 * shareWithOperator and passes its stream through the transformer that ForwardTransformers creates
 * for the operator and this operation.
 */
package share.forward;

import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share.forward.ForwardShare;
import app.share.forward.ForwardShareDefaults;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 以网页链接（标题与链接，无图片）分享到 QQ 的转发操作
 */
public final class H5ForwardOperation extends ShareTargetDelegate implements ForwardShare {

  public final boolean enabled5;
  @NotNull
  public final ShareTarget forward5;
  public final int type;

  public H5ForwardOperation(boolean enabled, @NotNull ShareTarget forward, int type) {
    // The target goes both to the superclass and to forward5, and getForward answers from
    // forward5.
    super(forward, 0, 0, null, null, false, 62, null);
    this.enabled5 = enabled;
    this.forward5 = forward;
    this.type = type;
  }

  @Override
  public int getOrder() {
    // The constructor's type argument serves only as the ordering value; the share target type is
    // fixed at 6 in getShareTargetType.
    return type;
  }

  @NotNull
  @Override
  public ShareTarget getForward() {
    return forward5;
  }

  @Override
  public boolean isEnabled() {
    return enabled5;
  }

  /**
   * The stream comes from ForwardShareDefaults.shareWithOperator, and the forward transformer is
   * composed onto it; nothing here subscribes, so no work starts until the caller does.
   */
  @Override
  @NotNull
  public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
    // No cover is prepared: the page's title and link go to QQ as they are.
    return shareWithOperator(operator).compose(ForwardTransformers.createForwardTransformer(operator, this));
  }

  @Override
  public int getShareTargetType() {
    return 6;
  }

  @Override
  public Observable shareWithBundle(OperationModel model, GifshowActivity activity, Bundle bundle, boolean withImage) {
    return ForwardShareDefaults.shareWithBundle(this, model, activity, bundle, withImage);
  }

  @Override
  public void putFileExtra(Bundle bundle, String key, File file) {
    ForwardShareDefaults.putFileExtra(this, bundle, key, file);
  }

  @Override
  public Observable shareDirectly(KwaiOperator operator) {
    return ForwardShareDefaults.shareDirectly(this, operator);
  }

  @Override
  public Bundle newBundle() {
    return ForwardShareDefaults.newBundle(this);
  }

  @Override
  public void applyModel(OperationModel model) {
    ForwardShareDefaults.applyModel(this, model);
  }

  /**
   * share is built on this method, so changing it changes what share emits as well.
   */
  @Override
  public Observable shareWithOperator(KwaiOperator operator) {
    return ForwardShareDefaults.shareWithOperator(this, operator);
  }

  @Override
  public Observable shareFromActivity(OperationModel model, GifshowActivity activity) {
    return ForwardShareDefaults.shareFromActivity(this, model, activity);
  }

  @Override
  public Observable doForward(KwaiOperator operator) {
    return ForwardShareDefaults.doForward(this, operator);
  }

  @Override
  public Bundle bundleOf(OperationModel model) {
    return ForwardShareDefaults.bundleOf(this, model);
  }

  @Override
  public Observable shareWithText(KwaiOperator operator, String text) {
    return ForwardShareDefaults.shareWithText(this, operator, text);
  }
}
