package app.pay2;

import com.alipay.sdk.app.PayTask;

/**
 * Adapts the held task to LoadingUi.Callback. onLoadingDone() dismisses its loading state; onLoadingShown() has no effect.
 */
public class PayTaskAdapter implements com.alipay.sdk.m.q.LoadingUi.Callback {

  public final PayTask task;

  public PayTaskAdapter(PayTask task) {
    this.task = task;
  }

  @Override
  public void onLoadingDone() {
    task.dismissLoading();
  }

  @Override
  public void onLoadingShown() {

  }
}
