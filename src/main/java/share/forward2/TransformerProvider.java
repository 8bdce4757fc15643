/*
 * Provides a singleton two-argument function reference to
 * ForwardTransformers.createForwardTransformer, used as the default forwardTransformer of
 * ForwardShareTransformed; it behaves the same as DefaultForwardTransformer. The untyped invoke
 * casts both arguments and calls the typed one, which null-checks them before delegating.
 */
package share.forward2;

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

public final class TransformerProvider extends FunctionReferenceImpl implements Function2 {
    /**
     * Stateless, so every defaulted ForwardShareTransformed shares this one instance.
     */
    public static final TransformerProvider INSTANCE = new TransformerProvider();

    public TransformerProvider() {
        // Describes the referenced method by arity, owner class, name and JVM signature.
        super(2, ForwardTransformers.class, "createForwardTransformer", "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lapp/share4/ShareTarget;)Lio/reactivex/ObservableTransformer;", 1);
    }

    // FunctionReferenceImpl is a raw Function, so Function2 is taken raw and invoke is bridged here.
    @Override
    public Object invoke(Object rawOperator, Object rawTarget) {
        // Arguments of the wrong type fail here with ClassCastException, before the null checks.
        return invoke((KwaiOperator) rawOperator, (ShareTarget) rawTarget);
    }

    public final ObservableTransformer<OperationModel, OperationModel> invoke(KwaiOperator kwaiOperator, ShareTarget shareTarget) {
        // A non-sentinel PatchProxy result is returned instead of a new transformer.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(kwaiOperator, shareTarget, this, TransformerProvider.class, "1");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (ObservableTransformer) applyTwoRefs;
        }
        Intrinsics.checkNotNullParameter(kwaiOperator, "p0");
        Intrinsics.checkNotNullParameter(shareTarget, "p1");
        return ForwardTransformers.createForwardTransformer(kwaiOperator, shareTarget);
    }
}
