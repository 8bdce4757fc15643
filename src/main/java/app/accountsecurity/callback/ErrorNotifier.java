/*
 * Runnable that carries a KeyPairProvider callback and a throwable, and when run passes the
 * throwable to the callback's onError; a null callback makes run do nothing.
 */
package app.accountsecurity.callback;

import com.kwai.framework.accountsecurity.KeyPairProvider;

public final class ErrorNotifier
  implements Runnable
{
  public final KeyPairProvider.Callback listener;
  public final Throwable error;

  public ErrorNotifier(KeyPairProvider.Callback callback, Throwable throwable)
  {
    this.listener = callback;
    this.error = throwable;
  }

  @Override
  public final void run()
  {
    KeyPairProvider.Callback callback = this.listener;
    Throwable throwable = this.error;
    if (callback != null)
      callback.onError(throwable);
  }
}
