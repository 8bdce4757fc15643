/*
 * Forward share target that prepares the model with shareModelAsync on the RouteDefinition.ASYNC
 * scheduler, moves to the main thread, runs shareDirectly, and finishes with
 * ForwardTransformers.createForwardTransformer. Unlike ForwardOperation, it requests no
 * permissions, and unlike ConsumedForwardOperation, its final transformer is fixed. Other members
 * delegate to ForwardShareDefaults or CoverBitmaps with this as the target, and getShareTargetType
 * reports 4. The class is not final, so subclasses can override these defaults.
 */
package share.forward;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import app.share.forward.ForwardShare;
import app.share.forward.ForwardShareDefaults;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

import route.RouteDefinition;

import java.io.File;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

/**
 * 在后台准备资源后再分享的转发操作
 */
public class SubscribedForwardOperation extends ShareTargetDelegate implements ForwardShare, ShareProvider {

  public final boolean enabled4;
  @NotNull
  public final ShareTarget forward4;
  public final int type;

  /**
   * The target and type are stored as passed; the superclass gets the same target with fixed
   * defaults.
   */
  public SubscribedForwardOperation(boolean enabled, @NotNull ShareTarget forward, int type) {
    super(forward, 0, 0, null, null, false, 62, null);
    this.enabled4 = enabled;
    this.forward4 = forward;
    this.type = type;
  }

  @Override
  public int getOrder() {
    return type;
  }

  @NotNull
  @Override
  public ShareTarget getForward() {
    return forward4;
  }

  @Override
  public boolean isEnabled() {
    return enabled4;
  }

  @Override
  @NotNull
  public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
    // PatchProxy key "1" replaces the whole flow, transformer included.
    Object proxy = PatchProxy.applyOneRefs(operator, this, SubscribedForwardOperation.class, "1");
    if (proxy != PatchProxyResult.class) {
      return (Observable) proxy;
    }
    // subscribeOn places the preparation work on RouteDefinition.ASYNC, and observeOn makes the
    // flatMap, and so the shareDirectly call, run on the main thread. The prepared value is
    // dropped: shareDirectly gets the operator once for each emitted item.
    Observable<OperationModel> flowUpstream = shareModelAsync(operator.getModel()).subscribeOn(
            RouteDefinition.ASYNC).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(new Function() {
      @Override
      public Object apply(Object preparedModel) {
        // The inner mapper has its own override check, keyed on its anonymous class.
        Object patchedSource = PatchProxy.applyOneRefs(preparedModel, this, getClass(), "1");
        if (patchedSource != PatchProxyResult.class) {
          return (ObservableSource) patchedSource;
        }
        return SubscribedForwardOperation.this.shareDirectly(operator);
      }
    }).compose(ForwardTransformers.createForwardTransformer(operator, this));
    // The forward transformer was built when share was called, with this operator and target.
    return flowUpstream;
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
    // share calls this in place of doForward, which the other two forward operations use.
    return ForwardShareDefaults.shareDirectly(this, operator);
  }

  @Override
  public Bitmap getModelBitmap(OperationModel model) {
    return CoverBitmaps.getModelBitmap(this, model);
  }

  @Override
  public int getShareTargetType() {
    // Type 4, where the other forward operations report 6.
    return 4;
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
    // Source of the flow in share; its subscription runs on the async scheduler.
    return CoverBitmaps.shareModelAsync(this, model);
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
