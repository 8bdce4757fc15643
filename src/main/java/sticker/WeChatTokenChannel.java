/*
 * share delegates to shareToken, which does its work inside Observable.fromCallable. Nothing is
 * copied and no app is opened until the stream is subscribed, and the forward transformer then
 * wraps the emitted model. The static method accepts any ShareTargetDelegate, not only this
 * channel.
 */
package sticker;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.share.ShareHelper;

import app.model.CoverRequest;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import token.ServiceHolder;

/**
 * 口令分享：口令文案复制到剪贴板后打开微信
 */
public final class WeChatTokenChannel extends ShareTargetDelegate {
    public final boolean isLocal;
    @NotNull
    public final ShareTarget forward8;
    public final int shareScene;

    public WeChatTokenChannel(boolean isLocal, @NotNull ShareTarget forward, int shareScene) {
        super(forward, 0, 0, null, null, false, 62, null);
        this.isLocal = isLocal;
        this.forward8 = forward;
        this.shareScene = shareScene;
    }

    @Override
    public int getOrder() {
        return shareScene;
    }

    @NotNull
    @Override
    public ShareTarget getForward() {
        return forward8;
    }

    /**
     * The token is the share message (the link when the server gave none). It is copied, then
     * WeChat is opened (ShareHelper.launchPlatformApp: 1 for chats, 2 for moments).
     */
    @NotNull
    @Override
    public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
        return shareToken(this, operator, isLocal ? 1 : 2);
    }

    /** Copies the token of target's share and opens the app of platform (ShareHelper.launchPlatformApp). */
    @NotNull
    public static Observable<OperationModel> shareToken(ShareTargetDelegate target, KwaiOperator operator, int platform) {
        return Observable.fromCallable(() -> {
            CoverRequest.ShareImageSource source = target.getShareImageSource(operator.getModel());
            ServiceHolder token = new ServiceHolder();
            // With no image source the token keeps its default message, and the copy and the app
            // launch still happen.
            if (source != null) {
                // Only a null share message falls back to the URL; an empty one is kept as it is.
                token.mShareMessage = source.mShareMessage != null ? source.mShareMessage : source.mShareUrl;
            }
            ShareHelper.shareWithToken(token);
            ShareHelper.launchPlatformApp(platform, operator.getActivity());
            // The model is emitted unchanged. An exception from copying or launching reaches the
            // subscriber as an error.
            return operator.getModel();
        }).compose(ForwardTransformers.createForwardTransformer(operator, target));
    }

    @Override
    public int getShareTargetType() {
        return 6;
    }
}
