/*
 * Forward share target whose share flow prepares the operation model, runs doForward, switches to
 * the main thread, and hands the stream to a caller-supplied transformer factory, resultConsumer.
 * Construction follows a default-argument scheme. The public constructor resolves the target from
 * the mask, and the private one then fills type and resultConsumer, so the order of those two
 * steps matters. Most other members delegate to ForwardShareDefaults or CoverBitmaps with this as
 * the first argument, and getShareTargetType reports 6.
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

import app.share.forward.ForwardShare;
import app.share.forward.ForwardShareDefaults;

import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * 由外部结果消费者处理分享结果的转发操作
 */
public final class ConsumedForwardOperation extends ShareTargetDelegate implements ForwardShare, ShareProvider {

  /**
   * Value returned by isEnabled; it is also the flag passed to defaultForward when mask bit 2 is
   * set.
   */
  public final boolean enabled3;
  /**
   * Order reported by getOrder: either the passed type or, with mask bit 4, the resolved target's
   * own order.
   */
  public final int type;
  @NotNull
  public final ShareTarget forward3;
  /**
   * Called on each share call with the operator and this target; the transformer it returns is
   * composed onto the end of the flow.
   */
  @NotNull
  public final Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> resultConsumer;

  /**
   * Bits of mask choose which arguments take defaults; the marker parameter is never read.
   */
  public ConsumedForwardOperation(boolean enabled,
                                  ShareTarget forward,
                                  int type,
                                  Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> resultConsumer, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    // resolveForward runs inside the this(...) call because both the private constructor and the
    // superclass need the final target.
    this(enabled, resolveForward(enabled, forward, mask), type, resultConsumer, mask);
  }

  // 参数 mask 为默认参数掩码，forward 已在此之前解析
  private ConsumedForwardOperation(boolean enabled,
                                   ShareTarget forward,
                                   int type,
                                   Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> resultConsumer, int mask) {
    // The superclass receives the resolved target plus fixed default arguments.
    super(forward,
            0, 0, null, null, false, 62, null);
    this.enabled3 = enabled;
    // Must be assigned before type, because bit 4 reads forward3.getOrder().
    this.forward3 = forward;
    // Bit 4 takes type from the already resolved target's order. Example: mask = 6 uses
    // defaultForward(enabled) as target and its order as type, and keeps resultConsumer as passed.
    this.type = (mask & 4) != 0 ? forward3.getOrder() : type;
    // Bit 8 swaps in ForwardTransformerFactory.INSTANCE, which builds transformers through
    // ForwardTransformers.createForwardTransformer. Example: mask = 14 (2 + 4 + 8) defaults the
    // target, the type and the consumer alike.
    this.resultConsumer = (mask & 8) != 0 ? ForwardTransformerFactory.INSTANCE : resultConsumer;
  }

  /**
   * Static so it can run inside the public constructor's this(...) call, before any field exists.
   */
  private static ShareTarget resolveForward(boolean forwardEnabled, ShareTarget forward, int mask) {
    ShareTarget resolved = forward;
    // Bit 2 replaces forward with ForwardShare.Companion.defaultForward(forwardEnabled), so the passed value is
    // then ignored.
    if ((mask & 2) != 0) {
      resolved = ForwardShare.Companion.defaultForward(forwardEnabled);
    }
    return resolved;
  }

  @Override
  public int getOrder() {
    return type;
  }

  @NotNull
  @Override
  public ShareTarget getForward() {
    return forward3;
  }

  @Override
  public boolean isEnabled() {
    return enabled3;
  }

  @Override
  @NotNull
  public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
    // Any value from PatchProxy other than PatchProxyResult.class replaces the whole flow and is
    // returned as is.
    Object proxy = PatchProxy.applyOneRefs(operator, this, ConsumedForwardOperation.class, "1");
    if (proxy != PatchProxyResult.class) {
      return (Observable) proxy;
    }
    // The prepared value is not passed on; doForward gets the original operator for each item
    // prepareModel emits. resultConsumer.invoke runs now, when share is called rather than at
    // subscription, and its transformer sees items on the main thread.
    Observable<OperationModel> flowUpstream = prepareModel(operator.getModel()).flatMap(new Function() {
      @Override
      public Object apply(Object preparedModel) {
        // The inner mapper has its own PatchProxy check keyed on its anonymous class, so it can be
        // replaced separately from share.
        Object patchedSource = PatchProxy.applyOneRefs(preparedModel, this, getClass(), "1");
        if (patchedSource != PatchProxyResult.class) {
          return (ObservableSource) patchedSource;
        }
        return ConsumedForwardOperation.this.doForward(operator);
      }
    }).observeOn(
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(resultConsumer.invoke(operator, this));
    return flowUpstream;
  }

  @Override
  public Observable shareWithBundle(OperationModel model, GifshowActivity activity, Bundle bundle, boolean withImage) {
    return ForwardShareDefaults.shareWithBundle(this, model, activity, bundle, withImage);
  }

  @Override
  public Observable prepareModel(OperationModel model) {
    // Its output feeds the flatMap in share, which waits for it before forwarding.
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
    // Type 6, the same as ForwardOperation; SubscribedForwardOperation reports 4.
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
    return CoverBitmaps.shareModelAsync(this, model);
  }

  @Override
  public Observable doForward(KwaiOperator operator) {
    // Step that share runs after preparation; like the other defaults, it gets this as the target.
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
