/*
 * Implements a forward share target whose share call first runs shareModelAsync on the operator's
 * model on RouteDefinition.scheduler. It then flat-maps to shareByOperator, moves emissions to the
 * Android main thread and applies the transformer built by
 * ForwardTransformers.createForwardTransformer. The forward target and order are fixed in the
 * constructor and returned unchanged by getForward and getOrder. Every other interface method
 * except getShareTargetType passes this and its arguments to a static helper in CoverBitmaps or
 * WeiboForwardHelper, so the work happens there.
 */
package share.forward2;

import android.graphics.Bitmap;

import app.share.forward.PageDurationCalculator;
import app.share.forward.WeiboForwardHelper;
import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;
import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

import route.RouteDefinition;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseForwardShare extends ShareTargetDelegate implements PageDurationCalculator, ShareProvider {

    /**
     * Destination of the forward; never null after construction because the two-argument
     * constructor checks it.
     */
    @NotNull
    public final ShareTarget forward;

    /**
     * Position reported by getOrder; when defaulted it is copied from the chosen forward target's
     * getOrder.
     */
    public final int order;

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
        // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // object is returned as the whole result and the chain below is never built.
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiOperator, this, BaseForwardShare.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kwaiOperator, "operator");
        // The model emitted by shareModelAsync is only null-checked: each emission starts
        // shareByOperator with the original operator, so the load acts as a gate and its value is
        // not passed on.
        Observable<OperationModel> compose = shareModelAsync(kwaiOperator.getModel()).subscribeOn(RouteDefinition.scheduler).flatMap(new Function<OperationModel, ObservableSource<OperationModel>>() {
            @Override
            public ObservableSource<OperationModel> apply(OperationModel operationModel) {
                // This check keys on the anonymous class, so the inner step can be redirected
                // separately from the outer method.
                Object applyOneRefs = PatchProxy.applyOneRefs(operationModel, this, getClass(), "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (ObservableSource) applyOneRefs;
                }
                Intrinsics.checkNotNullParameter(operationModel, "it");
                return BaseForwardShare.this.shareByOperator(kwaiOperator);
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(ForwardTransformers.createForwardTransformer(kwaiOperator, this));
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        return compose;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public BaseForwardShare(ShareTarget shareTarget, int order, int mask, DefaultConstructorMarker marker) {
        // shareTarget is reassigned inside the first argument, so the order default reads getOrder
        // from the target actually chosen; for example mask 3 takes both forward and order from
        // getDefaultForward().
        this(shareTarget = (mask & 1) != 0 ? PageDurationCalculator.Companion.getDefaultForward() : shareTarget, (mask & 2) != 0 ? shareTarget.getOrder() : order);
    }

    public BaseForwardShare(@NotNull ShareTarget shareTarget, int order) {
        super(shareTarget, 0, 0, null, null, false, 62, null);
        Intrinsics.checkNotNullParameter(shareTarget, "forward");
        this.forward = shareTarget;
        this.order = order;
    }

    public BaseForwardShare() {
        // Mask 3 sets bits 1 and 2, so the null target and zero order are replaced before the
        // two-argument constructor's null check can fail.
        this(null, 0, 3, null);
    }

    @Override
    public Observable prepareModel(OperationModel model) {
        return CoverBitmaps.prepareModel(this, model);
    }

    @Override
    public Bitmap getModelBitmap(OperationModel model) {
        return CoverBitmaps.getModelBitmap(this, model);
    }

    @Override
    public int getShareTargetType() {
        // Fixed type code; ForwardShare returns the same 4, while ForwardShareTransformed returns
        // 3.
        return 4;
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
    public Observable loadShareModel(OperationModel model) {
        return CoverBitmaps.loadShareModel(this, model);
    }

    @Override
    public Observable shareViaOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareViaOperator(this, operator);
    }

    @Override
    public int getBitmapSize() {
        return CoverBitmaps.getBitmapSize(this);
    }

    @Override
    public Bitmap fetchBitmap(ImageRequest request) throws InterruptedException, ExecutionException {
        // InterruptedException and ExecutionException from CoverBitmaps.fetchBitmap propagate
        // unchanged to the caller.
        return CoverBitmaps.fetchBitmap(this, request);
    }

    @Override
    public Observable shareModelAsync(OperationModel model) {
        return CoverBitmaps.shareModelAsync(this, model);
    }

    @Override
    public Observable shareOperationAsync(KwaiOperator operator) {
        return WeiboForwardHelper.shareOperationAsync(this, operator);
    }

    @Override
    public Observable processShareModel(OperationModel model) {
        return CoverBitmaps.processShareModel(this, model);
    }

    @Override
    public Bitmap getDefaultBitmap() {
        return CoverBitmaps.getDefaultBitmap(this);
    }

    @Override
    public Observable shareWithOperator(KwaiOperator operator) {
        return WeiboForwardHelper.shareWithOperator(this, operator);
    }
}
