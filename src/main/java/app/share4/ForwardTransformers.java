/*
 * Wraps an operator and a forward target in a new ShareOperatorTransformer; the two public methods
 * give the same result.
 */
package app.share4;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableTransformer;

/** The post-share effects of a forward to a target (see ShareOperatorTransformer). */
public final class ForwardTransformers {
    private ForwardTransformers() {
    }

    public static ObservableTransformer<OperationModel, OperationModel> createForwardTransformer(
            KwaiOperator operator, ShareTarget forward) {
        return new ShareOperatorTransformer(operator, forward);
    }

    /**
     * Hands on to createForwardTransformer, so each call also makes a new transformer.
     */
    public static ObservableTransformer<OperationModel, OperationModel> transformer(KwaiOperator operator,
            ShareTarget forward) {
        return createForwardTransformer(operator, forward);
    }
}
