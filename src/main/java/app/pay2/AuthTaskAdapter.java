package app.pay2;

import com.alipay.sdk.app.AuthTask;

/**
 * Adapts the held task to c_2. Only a() forwards to it; b() has no effect.
 */
public class AuthTaskAdapter implements com.alipay.sdk.m.q.a_2.c_2 {

  public final AuthTask task;

  public AuthTaskAdapter(AuthTask task) {
    this.task = task;
  }

  @Override
  public void a() {
    AuthTask.a(task);
  }

  @Override
  public void b() {

  }
}
