/*
 * share reads the title, subtitle and link out of the operator's model through the sender and
 * hands them to prepareShare. The result then passes through the transformer that
 * shareResultConsumer makes for this operator and this channel. The constructor settles which
 * consumer is used before it builds the sender, so the channel and the sender share that one
 * consumer.
 */
package sticker;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.model.CoverRequest;

import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Shares the page's title, description and link to WeChat as a webpage card with no cover. The
 * message goes out through a WeChatForwardChannel on the same target. Mask bit 8 gives the default
 * result transformer (ForwardTransformerFactory).
 */
public final class WeChatH5Channel extends ShareTargetDelegate {
    @NotNull
    public final ShareTarget forward8;
    public final int shareScene;
    @NotNull
    public final Function2 shareResultConsumer;
    @NotNull
    public final WeChatForwardChannel sender;

    public WeChatH5Channel(boolean isLocal, @NotNull ShareTarget forward, int shareScene, Function2 shareResultConsumer,
            int mask, DefaultConstructorMarker marker) {
        super(forward, 0, 0, null, null, false, 62, null);
        this.forward8 = forward;
        this.shareScene = shareScene;
        // When bit 8 of mask is set, the caller's consumer is ignored. With mask 8 or 9 the
        // factory is chosen; with mask 0 the passed consumer is kept, even if it is null.
        this.shareResultConsumer = (mask & 8) != 0 ? ForwardTransformerFactory.INSTANCE : shareResultConsumer;
        this.sender = new WeChatForwardChannel(isLocal, forward, shareScene, this.shareResultConsumer, 0, null);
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

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
        CoverRequest.ShareImageSource source = sender.toShareInfo(operator.getModel());
        // The consumer's result is cast to a transformer without a check. Anything else fails with
        // a ClassCastException only when share runs.
        return sender.prepareShare(source.mTitle, source.mSubTitle, operator, sender.extractUrl(source))
                .compose((ObservableTransformer<OperationModel, OperationModel>) shareResultConsumer.invoke(operator, this));
    }

    @Override
    public int getShareTargetType() {
        return 6;
    }
}
