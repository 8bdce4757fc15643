/*
 * A WeChat share target that sends an operator's model as a webpage message, ordered by a scene
 * fixed at construction. share() processes the model on RouteDefinition.ASYNC, moves to the main
 * thread, builds and sends the webpage message, and applies the transformer from
 * ForwardTransformers.createForwardTransformer directly. Two extra constructors let callers omit
 * the scene, which then comes from the default forward target's order. Most remaining methods hand
 * the call to ShareChannelUtils or CoverBitmaps with this channel as the first argument.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.CoverRequest;

import route.RouteDefinition;

import settings.MessageSettings;

import app.share.forward.ShareChannelUtils;
import app.share.forward.WechatForward;

public class WeChatShareChannel
        extends ShareTargetDelegate
        implements WechatForward, ShareProvider {
    /**
     * Returned by getOrder and set once by the int constructor.
     */
    public final int shareScene;
    /**
     * Set to true by the only constructor that assigns it, so isAvailable2 returns true.
     */
    public final boolean enabled5;

    @Override
    public int getOrder() {
        return shareScene;
    }

    @Override
    public boolean isAvailable2() {
        return enabled5;
    }

    /**
     * Bit 1 of defaultMask discards i and uses the default forward target's order instead; other
     * bits and the marker are ignored.
     */
    public WeChatShareChannel(int i, int defaultMask, DefaultConstructorMarker constructorMarker) {
        this((defaultMask & 1) != 0 ? WechatForward.companion.getDefaultForward().getOrder() : i);
    }

    /**
     * Example: passes 0 with mask 1, so the scene becomes
     * WechatForward.companion.getDefaultForward().getOrder() and the 0 is never used.
     */
    public WeChatShareChannel() {
        this(0, 1, null);
    }

    public WeChatShareChannel(int shareScene) {
        // Every constructor ends here, so the superclass always receives the default forward
        // target, whatever scene is given.
        super(WechatForward.companion.getDefaultForward(), 0, 0, null, null, false, 62, null);
        this.shareScene = shareScene;
        this.enabled5 = true;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Observable<OperationModel> share(@org.jetbrains.annotations.NotNull KwaiOperator operator) {
        // A patch result other than the PatchProxyResult.class sentinel becomes the whole share
        // observable.
        Object patched = PatchProxy.applyOneRefs(operator, this, WeChatShareChannel.class, "1");
        if (patched != PatchProxyResult.class)
            return (Observable) patched;
        Intrinsics.checkNotNullParameter(operator, "operator");
        // Read once and captured by the flatMap function below.
        OperationModel operationModel = operator.getModel();
        // processShareModel, rather than prepareModel, feeds this chain; it runs on
        // RouteDefinition.ASYNC, and the send steps run on the main thread.
        Observable observable= processShareModel(operationModel)
                .subscribeOn(RouteDefinition.ASYNC)
                .observeOn(AndroidSchedulers.mainThread())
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
                        // Sends a webpage message built from the captured model with a null tag,
                        // once for each emission.
                        return shareMessage(buildWebpageMessage(operationModel), operator, null);
                    }
                }).compose(ForwardTransformers.createForwardTransformer(operator, this));
        // The transformer comes straight from ForwardTransformers, the same one
        // ForwardTransformerFactory.INSTANCE yields, and this class offers no constructor argument
        // to replace it.
        Intrinsics.checkNotNullExpressionValue(observable, "compose(...)");
        return observable;
    }

    @Override
    public WXMediaMessage buildWebpageMessage(OperationModel model) {
        // share() calls this builder for every emission.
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
        // Same type code as WeChatTimelineChannel; WeChatForwardChannel returns 6.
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
        // This is the model source that share() in this class subscribes to.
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
