/*
 * Wraps ForwardTransformers.createForwardTransformer as a two-argument function object for the
 * ConsumedForwardOperation created with true; calling it with an operator and a target returns the
 * transformer that factory builds.
 */
package share.platform;

import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableTransformer;

import app.share4.ShareTarget;
import app.share4.ForwardTransformers;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ForwardTransformerThree extends FunctionReferenceImpl implements Function2 {
    /**
     * One shared, stateless instance, which ForwardOperations passes instead of creating new ones.
     */
    public static final ForwardTransformerThree INSTANCE = new ForwardTransformerThree();

    // FunctionReferenceImpl is a raw Function, so Function2 is taken raw and invoke is bridged here.
    @Override
    public Object invoke(Object rawOperator, Object rawTarget) {
        // Arguments of any other type fail here with ClassCastException.
        return invoke((KwaiOperator) rawOperator, (ShareTarget) rawTarget);
    }

    public final ObservableTransformer<OperationModel, OperationModel> invoke(KwaiOperator operator, ShareTarget platform) {
        return ForwardTransformers.createForwardTransformer(operator, platform);
    }

    public ForwardTransformerThree() {
        // Passes arity two plus the owner class, name and JVM signature of the referenced method,
        // which the reference reports as its target.
        super(2, ForwardTransformers.class, "createForwardTransformer",
                "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lapp/share4/ShareTarget;)Lio/reactivex/ObservableTransformer;",
                1);
    }
}
