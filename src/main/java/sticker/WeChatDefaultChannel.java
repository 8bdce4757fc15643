/*
 * The share runs as one Observable. The sender first prepares the operator's model, then sends its
 * webpage message, and the shared forward transformer wraps the result.
 */
package sticker;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * The WeChat share of a page when no method is chosen: a webpage card with the page's cover as its
 * thumbnail, sent through a WeChatForwardChannel on the same target.
 */
public final class WeChatDefaultChannel extends ShareTargetDelegate {
    @NotNull
    public final ShareTarget forward8;
    public final int shareScene;
    @NotNull
    public final WeChatForwardChannel sender;

    public WeChatDefaultChannel(boolean isLocal, @NotNull ShareTarget forward, int shareScene) {
        // Only the target goes to the superclass, with fixed values for the rest; forward8 keeps
        // the target so getForward can return it.
        super(forward, 0, 0, null, null, false, 62, null);
        this.forward8 = forward;
        this.shareScene = shareScene;
        this.sender = new WeChatForwardChannel(isLocal, forward, shareScene, null, 8, null);
    }

    @Override
    public int getOrder() {
        // The share scene doubles as the sort order, so channels with equal scenes tie.
        return shareScene;
    }

    @NotNull
    @Override
    public ShareTarget getForward() {
        return forward8;
    }

    @NotNull
    @Override
    public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
        OperationModel model = operator.getModel();
        // The message is built from the original model, not from whatever prepareModel emits.
        return sender.prepareModel(model)
                .flatMap(it -> sender.shareMessage(sender.buildWebpageMessage(model), operator, null))
                .compose(ForwardTransformers.createForwardTransformer(operator, this));
    }

    @Override
    public int getShareTargetType() {
        return 1;
    }
}
