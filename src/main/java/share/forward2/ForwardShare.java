/*
 * Implements a forward share target like BaseForwardShare but with an injectable last step. Its
 * share call runs prepareModel on the operator's model, flat-maps each emission to
 * shareOperationAsync, moves results to the Android main thread and composes the transformer that
 * shareResultConsumer returns for the operator and this object. Forward target, order and consumer
 * are fixed at construction. Except for getShareTargetType, interface methods hand this and their
 * arguments to static helpers in CoverBitmaps or WeiboForwardHelper.
 */
package share.forward2;

import android.graphics.Bitmap;

import app.share.forward.PageDurationCalculator;
import app.share.forward.WeiboForwardHelper;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;
import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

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
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function2;

import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardShare extends ShareTargetDelegate implements PageDurationCalculator, ShareProvider {

    @NotNull
    public final ShareTarget forward;

    public final int order;

    @NotNull
    public final Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> shareResultConsumer;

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
        // A result other than the PatchProxyResult.class sentinel replaces the whole return value,
        // and the chain is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(kwaiOperator, this, ForwardShare.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(kwaiOperator, "operator");
        // Unlike BaseForwardShare, no subscribeOn is applied, so prepareModel runs on the
        // subscribing thread unless its own observable switches. The emitted model only gates
        // shareOperationAsync, which receives the original operator. shareResultConsumer is
        // invoked once per share call while the chain is assembled, before anything emits.
        Observable<OperationModel> compose = prepareModel(kwaiOperator.getModel()).flatMap(new Function<OperationModel, ObservableSource<OperationModel>>() {
            @Override
            public ObservableSource<OperationModel> apply(OperationModel operationModel) {
                // Keyed on the anonymous class, so this step can be redirected independently of
                // share itself.
                Object applyOneRefs = PatchProxy.applyOneRefs(operationModel, this, getClass(), "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    return (ObservableSource) applyOneRefs;
                }
                Intrinsics.checkNotNullParameter(operationModel, "it");
                return ForwardShare.this.shareOperationAsync(kwaiOperator);
            }
        }).observeOn(AndroidSchedulers.mainThread()).compose(this.shareResultConsumer.invoke(kwaiOperator, this));
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        return compose;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default.
    public ForwardShare(ShareTarget shareTarget, int order, Function2 shareResultConsumer, int mask, DefaultConstructorMarker marker) {
        // Bit 1 picks getDefaultForward(), bit 2 copies that target's getOrder (shareTarget is
        // reassigned first), and bit 4 picks DefaultForwardTransformer.INSTANCE; mask 4 alone
        // keeps the given target and order and swaps only the transformer.
        this(shareTarget = (mask & 1) != 0 ? PageDurationCalculator.Companion.getDefaultForward() : shareTarget, (mask & 2) != 0 ? shareTarget.getOrder() : order, (mask & 4) != 0 ? DefaultForwardTransformer.INSTANCE : shareResultConsumer);
    }

    public ForwardShare(@NotNull ShareTarget shareTarget, int order, @NotNull Function2<KwaiOperator, ShareTarget, ObservableTransformer<OperationModel, OperationModel>> shareResultConsumer) {
        super(shareTarget, 0, 0, null, null, false, 62, null);
        Intrinsics.checkNotNullParameter(shareTarget, "forward");
        // Both references are checked here, so a null consumer fails at construction rather than
        // inside share.
        Intrinsics.checkNotNullParameter(shareResultConsumer, "shareResultConsumer");
        this.forward = shareTarget;
        this.order = order;
        this.shareResultConsumer = shareResultConsumer;
    }

    public ForwardShare() {
        // Mask 7 sets all three bits, so every null or zero argument is replaced by its default
        // before the null checks run.
        this(null, 0, null, 7, null);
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
        // Same type code as BaseForwardShare, while ForwardShareTransformed reports 3.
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
        // Checked exceptions from CoverBitmaps.fetchBitmap pass straight through to the caller.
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
