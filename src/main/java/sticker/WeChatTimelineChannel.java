/*
 * A WeChat share target that sends an operator's model as a webpage message, and whose
 * availability flag is always true. share() loads the model through loadShareModel, sends one
 * webpage message for each emission, and applies the ForwardTransformers result transformer,
 * without switching schedulers itself. The class keeps no share scene and does not override
 * getOrder. Most other methods hand the call to ShareChannelUtils or CoverBitmaps with this
 * channel as the first argument.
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

import app.share4.ForwardTransformers;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.Intrinsics;

import app.model.CoverRequest;

import settings.MessageSettings;

import app.share.forward.ShareChannelUtils;
import app.share.forward.WechatForward;

public final class WeChatTimelineChannel
        extends ShareTargetDelegate
        implements WechatForward, ShareProvider {
    /**
     * Set to true in the only constructor, so isAvailable2 returns true.
     */
    public final boolean enabled6;

    @Override
    public boolean isAvailable2() {
        return enabled6;
    }

    public WeChatTimelineChannel() {
        // The superclass receives the default forward target.
        super(WechatForward.companion.getDefaultForward(), 0, 0, null, null, false, 62, null);
        this.enabled6 = true;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Observable<OperationModel> share(@org.jetbrains.annotations.NotNull KwaiOperator operator) {
        // A patch result other than the PatchProxyResult.class sentinel becomes the whole share
        // observable.
        Object patched = PatchProxy.applyOneRefs(operator, this, WeChatTimelineChannel.class, "1");
        if (patched != PatchProxyResult.class)
            return (Observable) patched;
        Intrinsics.checkNotNullParameter(operator, "operator");
        // Read once and captured by the flatMap function below.
        OperationModel operationModel = operator.getModel();
        // No subscribeOn or observeOn is applied here, so each step runs on the thread where
        // loadShareModel emits, which is the subscriber's thread if it emits synchronously.
        Observable observable = loadShareModel(operationModel)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object input){
                        OperationModel model = (OperationModel) input;
                        // The anonymous function's own patch hook, keyed by its class, is checked
                        // before the emitted value is used.
                        Object patchedResult = PatchProxy.applyOneRefs(model, this, getClass(), "1");
                        if (patchedResult != PatchProxyResult.class) {
                            return ( ObservableSource ) patchedResult;
                        }
                        Intrinsics.checkNotNullParameter(model, "it");
                        // Builds from the captured model rather than the emitted value, with a
                        // null tag, once for each emission.
                        return shareMessage(buildWebpageMessage(operationModel), operator, null);
                    }
                }).compose(ForwardTransformers.createForwardTransformer(operator, this));
        // The ForwardTransformers transformer composed above wraps the whole chain, so it sees
        // each send result and any load error.
        Intrinsics.checkNotNullExpressionValue(observable, "compose(...)");
        return observable;
    }

    @Override
    public WXMediaMessage buildWebpageMessage(OperationModel model) {
        return ShareChannelUtils.buildWebpageMessage(this, model);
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
    public byte[] thumbnailBytes(File file) {
        return ShareChannelUtils.thumbnailBytes(this, file);
    }

    @Override
    public Observable shareMessage(WXMediaMessage message, KwaiOperator operator, String tag) {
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
        // Same type code as WeChatShareChannel; WeChatForwardChannel returns 6.
        return 1;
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
        return ShareChannelUtils.buildImageMessage(this, model);
    }

    @Override
    public Observable loadShareModel(OperationModel model) {
        // This is the loader that share() in this class subscribes to.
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
        // The priority is whatever CoverBitmaps.getBitmapSize yields for this channel.
        return CoverBitmaps.getBitmapSize(this);
    }

    @Override
    public WXMediaMessage buildTextMessage(OperationModel model) {
        return ShareChannelUtils.buildTextMessage(this, model);
    }

    @Override
    public Bitmap fetchBitmap(ImageRequest request) throws InterruptedException, ExecutionException {
        // Declares InterruptedException and ExecutionException, so a caller on any thread must
        // handle both.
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
        // Delegates like the other builders; share() in this class sends only webpage messages.
        return ShareChannelUtils.buildEmojiMessage(this, model);
    }
}
