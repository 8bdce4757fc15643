/*
 * flatMap step that ignores the prepared model it receives and returns forwardHandler.doForward
 * for the operator captured when the mapper was built.
 */
package share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.KwaiOperator;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 将操作模型映射为转发流程
 */
public final class ShareOperatorMapper<T, R> implements Function {

  public final ForwardOperation forwardHandler;
  public final KwaiOperator operator;

  public ShareOperatorMapper(ForwardOperation forwardHandler, KwaiOperator operator) {
    this.forwardHandler = forwardHandler;
    this.operator = operator;
  }

  @Override
  public Object apply(Object obj) {
    // A PatchProxy override replaces the doForward call.
    Object proxy =
            PatchProxy.applyOneRefs(obj, this,
                    ShareOperatorMapper.class, "1");
    if (proxy != PatchProxyResult.class) {
      return (ObservableSource) proxy;
    }

    // Produces one doForward stream per upstream item.
    return forwardHandler.doForward(operator);
  }
}
