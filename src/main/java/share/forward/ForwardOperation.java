/*
 * Forward share target that first requests external-storage write and read permissions. It then
 * either prepares the model asynchronously and forwards it, or routes the model to a check that
 * can fail the stream. The permission result flows through PermissionGrantMapper, which on a grant
 * chains ShareOperatorMapper to reach doForward; on a refusal it passes the model through
 * PermissionChecker, which can throw an IOException. Unless PatchProxy replaces it, the flow ends
 * with ForwardTransformers.createForwardTransformer. Other members delegate to
 * ForwardShareDefaults or CoverBitmaps with this as the target.
 */
package share.forward;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.ui.popupmanager.dialog.ServiceHolder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share.forward.ForwardShare;
import app.share.forward.ForwardShareDefaults;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

/**
 * 需要存储权限的转发操作
 */
public final class ForwardOperation extends ShareTargetDelegate implements ForwardShare, ShareProvider {

  public final boolean enabled2;
  @NotNull
  public final ShareTarget forward2;
  public final int type;

  /**
   * Unlike ConsumedForwardOperation, there is no mask: the target and type are stored exactly as
   * passed.
   */
  public ForwardOperation(boolean enabled, @NotNull ShareTarget forward, int type) {
    super(forward,
            0, 0, null, null, false, 62, null);
    this.enabled2 = enabled;
    this.forward2 = forward;
    this.type = type;
  }

  @Override
  public int getOrder() {
    return type;
  }

  @NotNull
  @Override
  public ShareTarget getForward() {
    return forward2;
  }

  @Override
  public boolean isEnabled() {
    return enabled2;
  }

  @Override
  public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
    // PatchProxy key "1" replaces the entire share flow, forward transformer included.
    Object proxy = PatchProxy.applyOneRefs(operator, this, ForwardOperation.class, "1");
    if (proxy != PatchProxyResult.class) {
      return (Observable) proxy;
    }
    Observable<OperationModel> obs;
    // Key "2" replaces only the permission stage. Without it, requestPermissions runs against
    // operator.getActivity(), and each emitted result goes to PermissionGrantMapper, which must
    // receive a Boolean.
    Object patchedPermissionFlow = PatchProxy.applyOneRefs(operator, this, ForwardOperation.class, "2");
    if (patchedPermissionFlow != PatchProxyResult.class) {
      obs = (Observable) patchedPermissionFlow;
    } else {
      // The forward transformer is applied once, on return.
      obs = ServiceHolder.requestPermissions(operator.getActivity(),
              "android.permission.WRITE_EXTERNAL_STORAGE",
              "android.permission.READ_EXTERNAL_STORAGE")
              .flatMap(new PermissionGrantMapper(this, operator));
    }
    // createForwardTransformer is called with this operator and target when share is called,
    // before any subscription.
    return obs.compose(
            ForwardTransformers.createForwardTransformer(operator, this));
  }

  @Override
  public Observable shareWithBundle(OperationModel model, GifshowActivity activity, Bundle bundle, boolean withImage) {
    return ForwardShareDefaults.shareWithBundle(this, model, activity, bundle, withImage);
  }

  @Override
  public Observable prepareModel(OperationModel model) {
    return CoverBitmaps.prepareModel(this, model);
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
  public Bitmap getModelBitmap(OperationModel model) {
    return CoverBitmaps.getModelBitmap(this, model);
  }

  @Override
  public int getShareTargetType() {
    // Same type 6 as ConsumedForwardOperation.
    return 6;
  }

  @Override
  public Bundle newBundle() {
    return ForwardShareDefaults.newBundle(this);
  }

  @Override
  public Observable processShareModel(OperationModel model) {
    return CoverBitmaps.processShareModel(this, model);
  }

  @Override
  public void applyModel(OperationModel model) {
    ForwardShareDefaults.applyModel(this, model);
  }

  @Override
  public Observable shareWithOperator(KwaiOperator operator) {
    return ForwardShareDefaults.shareWithOperator(this, operator);
  }

  @Override
  public Observable shareFromActivity(OperationModel model, GifshowActivity activity) {
    return ForwardShareDefaults.shareFromActivity(this, model, activity);
  }

  @Override
  public int getBitmapSize() {
    return CoverBitmaps.getBitmapSize(this);
  }

  @Override
  public Bitmap fetchBitmap(ImageRequest request) throws InterruptedException, ExecutionException {
    return CoverBitmaps.fetchBitmap(this, request);
  }

  @Override
  public Observable shareModelAsync(OperationModel model) {
    // Called by PermissionGrantMapper on the granted path to prepare the model before
    // ShareOperatorMapper runs doForward.
    return CoverBitmaps.shareModelAsync(this, model);
  }

  @Override
  public Observable doForward(KwaiOperator operator) {
    // Final step of the granted path, reached through ShareOperatorMapper with the operator
    // captured in share.
    return ForwardShareDefaults.doForward(this, operator);
  }

  @Override
  public Bundle bundleOf(OperationModel model) {
    return ForwardShareDefaults.bundleOf(this, model);
  }

  @Override
  public Observable loadShareModel(OperationModel model) {
    return CoverBitmaps.loadShareModel(this, model);
  }

  @Override
  public Bitmap getDefaultBitmap() {
    return CoverBitmaps.getDefaultBitmap(this);
  }

  @Override
  public Observable shareWithText(KwaiOperator operator, String text) {
    return ForwardShareDefaults.shareWithText(this, operator, text);
  }
}
