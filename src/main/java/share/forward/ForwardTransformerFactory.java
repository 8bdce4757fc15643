/*
 * Function-reference object that lets ForwardTransformers.createForwardTransformer be passed as a
 * Function2, as ConsumedForwardOperation does for its default result consumer. Invoking it builds
 * the forward transformer for a given operator and target.
 */
package share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.ObservableTransformer;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * 对 ForwardTransformers.createForwardTransformer 的函数引用
 */
public final class ForwardTransformerFactory extends FunctionReferenceImpl implements Function2 {

  /**
   * Shared instance used wherever a default transformer factory is needed.
   */
  public static final ForwardTransformerFactory INSTANCE =
          new ForwardTransformerFactory();

  public ForwardTransformerFactory() {
    // The arity 2, owner class, method name and JVM signature describe the referenced function for
    // Kotlin reflection.
    super(2, ForwardTransformers.class, "createForwardTransformer",
            "createForwardTransformer(Lcom/velbeno/gifshow/share/KwaiOperator;Lapp/share4/ShareTarget;)Lio/reactivex/ObservableTransformer;", 1);
  }

  // FunctionReferenceImpl is a raw Function, so Function2 is taken raw and invoke is bridged here.
  @Override
  public Object invoke(Object operator, Object target) {
    // Arguments of any other type fail here with a ClassCastException.
    return invoke((KwaiOperator) operator, (ShareTarget) target);
  }

  public final ObservableTransformer<OperationModel, OperationModel> invoke(KwaiOperator operator, ShareTarget target) {
    Object proxy =
            PatchProxy.applyTwoRefs(operator, target, this,
                    ForwardTransformerFactory.class, "1");
    // A PatchProxy override takes the place of the real call.
    if (proxy != PatchProxyResult.class) {
      return (ObservableTransformer) proxy;
    }
    return ForwardTransformers.createForwardTransformer(
            operator, target);
  }
}
