package app.pay2;

import com.alipay.sdk.app.AuthTask;

/**
 * Adapts the held task to LoadingUi.Callback. Only onLoadingDone() forwards to it; onLoadingShown() has no effect.
 */
public class AuthTaskAdapter implements com.alipay.sdk.m.q.LoadingUi.Callback {

  public final AuthTask task;

  public AuthTaskAdapter(AuthTask task) {
    this.task = task;
  }

  @Override
  public void onLoadingDone() {
    AuthTask.dismissLoading(task);
  }

  @Override
  public void onLoadingShown() {

  }
}
