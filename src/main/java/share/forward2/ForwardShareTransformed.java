/*
 * Implements a share target whose share hands the operator directly to shareViaOperator and
 * composes the transformer produced by the injected forwardTransformer, which is
 * TransformerProvider.INSTANCE by default. No model loading, scheduler or main-thread switch is
 * added in share, so threading is whatever shareViaOperator and the transformer apply. Cover and
 * bitmap methods pass this and their arguments to static helpers in ShareCoverUtils, and the
 * operator sharing methods pass them to WeiboForwardHelper.
 */
package share.forward2;

import android.graphics.Bitmap;

import app.share.forward.PageDurationCalculator;
import app.share.forward.WeiboForwardHelper;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;
import app.share5.CoverShareProvider;
import app.share5.ShareCoverUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import app.image.ImageSizes;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardShareTransformed extends ShareTargetDelegate implements PageDurationCalculator, CoverShareProvider {

    @NotNull
    public final ShareTarget forward;

    public final int order;

    @NotNull
    public final Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> forwardTransformer;

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    @NotNull
    public ShareTarget getForward() {
        return this.forward;
    }

    @Override
    @NotNull
    public Observable<OperationModel> share(@NotNull KwaiOperator kwaiOperator) {
        // A non-sentinel PatchProxy result is returned in place of the composed chain.
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiOperator, this, ForwardShareTransformed.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kwaiOperator, "operator");
        // The transformer is built eagerly on each share call; with the default it comes from
        // ForwardTransformers.createForwardTransformer(operator, this), the same step
        // BaseForwardShare uses.
        Observable<OperationModel> compose = shareViaOperator(kwaiOperator).compose(this.forwardTransformer.invoke(kwaiOperator, this));
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        return compose;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public ForwardShareTransformed(ShareTarget shareTarget, int order, Function2 forwardTransformer, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 select the default forward, that forward's own order and
        // TransformerProvider.INSTANCE; because shareTarget is reassigned in the first argument,
        // mask 3 reads getOrder from the default forward, not from null.
        this(shareTarget = (mask & 1) != 0 ? PageDurationCalculator.Companion.getDefaultForward() : shareTarget, (mask & 2) != 0 ? shareTarget.getOrder() : order, (mask & 4) != 0 ? TransformerProvider.INSTANCE : forwardTransformer);
    }

    public ForwardShareTransformed(@NotNull ShareTarget shareTarget, int order, @NotNull Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> forwardTransformer) {
        // The super call must come first, so the target reaches ShareTargetDelegate before it is
        // null-checked below.
        super(shareTarget, 0, 0, null, null, false, 62, null);
        Intrinsics.checkNotNullParameter(shareTarget, "forward");
        Intrinsics.checkNotNullParameter(forwardTransformer, "forwardTransformer");
        this.forward = shareTarget;
        this.order = order;
        this.forwardTransformer = forwardTransformer;
    }

    public ForwardShareTransformed() {
        // Mask 7 replaces all three arguments, so the nulls passed here never reach the null
        // checks.
        this(null, 0, null, 7, null);
    }

    @Override
    public Observable transformModel(OperationModel model, Function2 callback) {
        // The callback is forwarded as given to ShareCoverUtils.transformModel.
        return ShareCoverUtils.transformModel(this, model, callback);
    }

    @Override
    public Bitmap getShareBitmap(OperationModel model) {
        return ShareCoverUtils.getShareBitmap(this, model);
    }

    @Override
    public int getShareTargetType() {
        // Type code 3, where BaseForwardShare and ForwardShare return 4.
        return 3;
    }

    @Override
    public Observable composeModel(OperationModel model, boolean firstFlag, boolean secondFlag, Function2 callback) {
        // Both flags and the callback go to ShareCoverUtils unchanged; this class gives them no
        // meaning.
        return ShareCoverUtils.composeModel(this, model, firstFlag, secondFlag, callback);
    }

    @Override
    public Observable shareByOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareByOperator(this, operator);
    }

    @Override
    public Observable shareWeiboObjects(WebpageObject webpageObject, TextObject textObject, ImageObject imageObject, KwaiOperator operator) {
        return WeiboForwardHelper.shareWeiboObjects(this, webpageObject, textObject, imageObject, operator);
    }

    @Override
    public Observable loadModel(OperationModel model) {
        return ShareCoverUtils.loadModel(this, model);
    }

    @Override
    public Observable shareViaOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareViaOperator(this, operator);
    }

    @Override
    public Observable composeCoverModel(OperationModel model, boolean firstFlag, boolean secondFlag, Function2 callback) {
        return ShareCoverUtils.composeCoverModel(this, model, firstFlag, secondFlag, callback);
    }

    @Override
    public Bitmap fetchCoverBitmap(ImageRequest request) throws InterruptedException, ExecutionException {
        // InterruptedException and ExecutionException from ShareCoverUtils.fetchCoverBitmap
        // propagate unchanged.
        return ShareCoverUtils.fetchCoverBitmap(this, request);
    }

    @Override
    public Observable composeShareModel(OperationModel model, boolean firstFlag, boolean secondFlag, Function2 callback) {
        return ShareCoverUtils.composeShareModel(this, model, firstFlag, secondFlag, callback);
    }

    @Override
    public Observable shareOperationAsync(KwaiOperator operator) {
        return WeiboForwardHelper.shareOperationAsync(this, operator);
    }

    @Override
    public Bitmap decorateBitmap(OperationModel model, Bitmap bitmap) {
        return ShareCoverUtils.decorateBitmap(this, model, bitmap);
    }

    @Override
    public Bitmap drawFeedBitmap(BaseFeed feed, ImageSizes serviceHolder, int size) {
        // Feed, ImageSizes holder and size are passed on as given; the drawing is done in
        // ShareCoverUtils.
        return ShareCoverUtils.drawFeedBitmap(this, feed, serviceHolder, size);
    }

    @Override
    public Observable shareWithOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareWithOperator(this, operator);
    }
}
