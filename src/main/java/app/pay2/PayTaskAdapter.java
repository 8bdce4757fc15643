package app.pay2;

import com.alipay.sdk.app.PayTask;

/**
 * Adapts the held task to c_2. a() dismisses its loading state; b() has no effect.
 */
public class PayTaskAdapter implements com.alipay.sdk.m.q.a_2.c_2 {

  public final PayTask task;

  public PayTaskAdapter(PayTask task) {
    this.task = task;
  }

  @Override
  public void a() {
    task.dismissLoading();
  }

  @Override
  public void b() {

  }
}
