/*
 * Wraps ForwardTransformers.createForwardTransformer as a two-argument function object, so code
 * holding a Function2, such as WeChatForwardChannel's default result consumer, gets the
 * transformer built for an operator and a share target.
 */
package sticker;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;

import io.reactivex.ObservableTransformer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardTransformerFactory extends FunctionReferenceImpl implements Function2 {
    /**
     * Shared instance that holds no state; WeChatForwardChannel's constructor reuses it when mask
     * bit 8 asks for the default consumer.
     */
    public static final ForwardTransformerFactory INSTANCE = new ForwardTransformerFactory();

    // FunctionReferenceImpl is a raw Function, so Function2 is taken raw and invoke is bridged here.
    @Override
    public Object invoke(Object rawOperator, Object rawTarget) {
        // Throws ClassCastException if the arguments are not a KwaiOperator and a ShareTarget, in
        // that order.
        return invoke((KwaiOperator) rawOperator, (ShareTarget) rawTarget);
    }

    public final ObservableTransformer<OperationModel, OperationModel> invoke(KwaiOperator kwaiOperator, ShareTarget shareTarget) {
        // A patch result other than the PatchProxyResult.class sentinel replaces the whole body,
        // including the null checks below.
        Object patched = PatchProxy.applyTwoRefs(kwaiOperator, shareTarget, this, ForwardTransformerFactory.class, "1");
        if (patched != PatchProxyResult.class)
            return (ObservableTransformer) patched;
        Intrinsics.checkNotNullParameter(kwaiOperator, "p0");
        Intrinsics.checkNotNullParameter(shareTarget, "p1");
        return ForwardTransformers.createForwardTransformer(kwaiOperator, shareTarget);
    }

    public ForwardTransformerFactory() {
        // Arity 2, the owner class, the name and the JVM signature describe the referenced method
        // and must be kept in step with createForwardTransformer if its parameters change.
        super(2, ForwardTransformers.class, "createForwardTransformer", "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lapp/share4/ShareTarget;)Lio/reactivex/ObservableTransformer;", 1);
    }
}
