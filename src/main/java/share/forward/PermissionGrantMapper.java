/*
 * Maps the Boolean permission result from ForwardOperation.share into the next stream, using the
 * handler and operator captured at construction.
 */
package share.forward;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.share.KwaiOperator;

import app.toast.KsToast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * 根据权限授予结果决定后续流程
 */
public final class PermissionGrantMapper<T, R> implements Function {

  public final ForwardOperation forwardHandler;
  public final KwaiOperator operator;

  public PermissionGrantMapper(ForwardOperation forwardHandler, KwaiOperator operator) {
    this.forwardHandler = forwardHandler;
    this.operator = operator;
  }

  @Override
  public Object apply(Object obj) {
    Object proxy =
            PatchProxy.applyOneRefs(obj, this,
                    PermissionGrantMapper.class, "1");
    if (proxy != PatchProxyResult.class) {
      return (ObservableSource) proxy;
    }

    // A non-Boolean result throws a ClassCastException, and a null one throws a
    // NullPointerException on unboxing.
    if (((Boolean) obj).booleanValue()) {
      // On a grant, shows the share_preparing_image toast, prepares the model asynchronously, and
      // hands each result to ShareOperatorMapper for doForward.
      KsToast.makeTextRes(com.kuaishou.llmerchant.R.style.toast_style_info,
              com.kuaishou.llmerchant.R.string.share_preparing_image);
      return forwardHandler.shareModelAsync(operator.getModel())
              .flatMap(
                      new ShareOperatorMapper(forwardHandler, operator));
    }
    // On a refusal, emits the model once through PermissionChecker, which can turn it into an
    // IOException error.
    return Observable.just(
            operator.getModel()).doOnNext(
            PermissionChecker.INSTANCE);
  }
}
