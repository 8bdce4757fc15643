/*
 * A WeChat share target that sends an operator's model as an image message. share() prepares the
 * model on RouteDefinition.ASYNC, moves to the main thread, builds and sends the image message,
 * then passes the result through the transformer that shareResultConsumer returns. Most other
 * methods hand the call to ShareChannelUtils or CoverBitmaps with this channel as the first
 * argument. The constructor fills in omitted arguments from a bit mask before storing them in
 * final fields.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;

import sharebase.ShareCallback;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share5.CoverBitmaps;
import app.share5.ShareProvider;

import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.CoverRequest;

import route.RouteDefinition;

import settings.MessageSettings;

import app.share.forward.ShareChannelUtils;
import app.share.forward.WechatForward;

public final class WeChatForwardChannel
        extends ShareTargetDelegate
        implements WechatForward, ShareProvider {
    /**
     * Passed to the superclass and returned by getForward; when mask bit 2 is set it comes from
     * WechatForward.companion.getForward(enabled).
     */
    @org.jetbrains.annotations.NotNull
    public final ShareTarget forward7;
    /**
     * Reported by isAvailable2 and fixed at construction.
     */
    public final boolean enabled7;
    /**
     * Also serves as the channel's order through getOrder; when mask bit 4 is set it defaults to
     * the forward target's order.
     */
    public final int shareScene;
    /**
     * Invoked once per share() call with the operator and this channel; the returned transformer
     * is applied to the whole share chain.
     */
    @org.jetbrains.annotations.NotNull
    public final Function2<
            KwaiOperator,
            ShareTarget,
            ObservableTransformer<
                    OperationModel,
                    OperationModel>> shareResultConsumer;

    @Override
    public int getOrder() {
        return shareScene;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public ShareTarget getForward() {
        return forward7;
    }

    @Override
    public boolean isAvailable2() {
        return enabled7;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public io.reactivex.Observable<OperationModel> share(@org.jetbrains.annotations.NotNull KwaiOperator operator) {
        // A patch result other than the PatchProxyResult.class sentinel becomes the whole share
        // observable, and the steps below are skipped.
        Object patched = PatchProxy.applyOneRefs(operator, this, WeChatForwardChannel.class, "1");
        if (patched != PatchProxyResult.class)
            return (Observable) patched;
        Intrinsics.checkNotNullParameter(operator, "operator");
        // The model is read once here and captured by the flatMap function below.
        OperationModel operationModel = operator.getModel();
        // Only prepareModel runs on RouteDefinition.ASYNC; observeOn moves message building and
        // sending onto the Android main thread.
        Observable observable = prepareModel(operationModel)
                .subscribeOn(RouteDefinition.ASYNC)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object emittedModel){
                        OperationModel it = (OperationModel) emittedModel;
                        // The anonymous function has its own patch hook, keyed by its own class,
                        // which is checked before the emitted value is used.
                        Object patchedResult = PatchProxy.applyOneRefs(it, this, getClass(), "1");
                        if (patchedResult != PatchProxyResult.class)
                            return (ObservableSource) patchedResult;
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Builds from the captured operationModel, not from the emitted value, and
                        // tags the send "image"; this runs once for each emission of prepareModel.
                        return shareMessage(buildImageMessage(operationModel), operator, "image");
                    }
                }).compose(shareResultConsumer.invoke(operator, this));
        // The transformer from shareResultConsumer wraps everything above, so it sees each send
        // result and any error from preparing or sending.
        Intrinsics.checkNotNullExpressionValue(observable, "compose(...)");
        return observable;
    }

    /**
     * Example: mask 12 keeps the given forward but sets shareScene to forward.getOrder() and
     * shareResultConsumer to ForwardTransformerFactory.INSTANCE; mask 0 uses every argument as
     * passed.
     */
    public WeChatForwardChannel(
            boolean enabled,
            ShareTarget forward,
            int shareScene,
            Function2 shareResultConsumer,
            int mask,
            DefaultConstructorMarker constructor
    ) {
        // 按掩码位补齐缺省参数
        super(forward = (mask & 2) != 0 ? WechatForward.companion.getForward(enabled) : forward, 0, 0, null, null, false, 62, null);
        // Reads the forward chosen in the super call, so when bit 2 picks a default forward, that
        // default also supplies the default scene.
        if ((mask & 4) != 0) {
            shareScene = forward.getOrder();
        }
        if ((mask & 8) != 0) {
            shareResultConsumer = ForwardTransformerFactory.INSTANCE;
        }
        // These checks run after the defaults are filled in, so a null argument passes only when
        // its mask bit replaces it.
        Intrinsics.checkNotNullParameter(forward, "forward");
        Intrinsics.checkNotNullParameter(shareResultConsumer, "shareResultConsumer");
        this.enabled7 = enabled;
        this.forward7 = forward;
        this.shareScene = shareScene;
        this.shareResultConsumer = shareResultConsumer;
    }

    @Override
    public WXMediaMessage buildWebpageMessage(OperationModel model) {
        return ShareChannelUtils.buildWebpageMessage(this, model);
    }

    @Override
    public Observable prepareModel(OperationModel model) {
        // First stage of share(); each model it emits triggers one image send.
        return CoverBitmaps.prepareModel(this, model);
    }

    @Override
    public Bitmap getModelBitmap(OperationModel model) {
        return CoverBitmaps.getModelBitmap(this, model);
    }

    @Override
    public byte[] thumbnailBytes(File file) {
        return ShareChannelUtils.thumbnailBytes(this, file);
    }

    @Override
    public Observable shareMessage(WXMediaMessage message, KwaiOperator operator, String tag) {
        // share() calls this with the tag "image".
        return ShareChannelUtils.shareMessage(this, message, operator, tag);
    }

    @Override
    public WXMiniProgramObject buildMiniProgramObject(CoverRequest.ShareImageSource source) {
        return ShareChannelUtils.buildMiniProgramObject(this, source);
    }

    @Override
    public IWXAPI ensureApi(IWXAPI iwxapi, Context context, int level, String appId) throws IOException {
        return ShareChannelUtils.ensureApi(this, iwxapi, context, level, appId);
    }

    @Override
    public int getShareTargetType() {
        // Fixed type code; WeChatShareChannel and WeChatTimelineChannel return 1.
        return 6;
    }

    @Override
    public WXMediaMessage buildMessageWithSettings(OperationModel model, MessageSettings settings) {
        return ShareChannelUtils.buildMessageWithSettings(this, model, settings);
    }

    @Override
    public void sendMessage(WXMediaMessage message, int scene, String transaction, ShareCallback callback, KwaiOperator operator) throws IOException {
        ShareChannelUtils.sendMessage(this, message, scene, transaction, callback, operator);
    }

    @Override
    public int getSupportApiLevel() {
        return ShareChannelUtils.getSupportApiLevel(this);
    }

    @Override
    public WXMediaMessage buildImageMessage(OperationModel model) {
        // share() uses this builder on every emission.
        return ShareChannelUtils.buildImageMessage(this, model);
    }

    @Override
    public Observable loadShareModel(OperationModel model) {
        return CoverBitmaps.loadShareModel(this, model);
    }

    @Override
    public void shareWebpage(String title, String description, String url, ShareCallback callback, KwaiOperator operator) throws IOException {
        ShareChannelUtils.shareWebpage(this, title, description, url, callback, operator);
    }

    @Override
    public WXMediaMessage buildVideoMessage(OperationModel model) {
        return ShareChannelUtils.buildVideoMessage(this, model);
    }

    @Override
    public byte[] fileBytes(File file) {
        return ShareChannelUtils.fileBytes(this, file);
    }

    @Override
    public int getBitmapSize() {
        return CoverBitmaps.getBitmapSize(this);
    }

    @Override
    public WXMediaMessage buildTextMessage(OperationModel model) {
        return ShareChannelUtils.buildTextMessage(this, model);
    }

    @Override
    public Bitmap fetchBitmap(ImageRequest request) throws InterruptedException, ExecutionException {
        return CoverBitmaps.fetchBitmap(this, request);
    }

    @Override
    public Observable prepareShare(String title, String description, KwaiOperator operator, String url) {
        return ShareChannelUtils.prepareShare(this, title, description, operator, url);
    }

    @Override
    public Observable shareModelAsync(OperationModel model) {
        return CoverBitmaps.shareModelAsync(this, model);
    }

    @Override
    public WXMediaMessage buildMusicMessage(OperationModel model) {
        return ShareChannelUtils.buildMusicMessage(this, model);
    }

    @Override
    public String cacheFileUrl(File file, Context context) {
        return ShareChannelUtils.cacheFileUrl(this, file, context);
    }

    @Override
    public CoverRequest.ShareImageSource toShareInfo(OperationModel model) {
        return ShareChannelUtils.toShareInfo(this, model);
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
    public String extractUrl(CoverRequest.ShareImageSource source) {
        return ShareChannelUtils.extractUrl(this, source);
    }

    @Override
    public WXMediaMessage buildEmojiMessage(OperationModel model) {
        // Delegates like the other builders; share() in this class sends only image messages.
        return ShareChannelUtils.buildEmojiMessage(this, model);
    }
}
