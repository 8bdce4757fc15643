/*
 * Runnable that holds a KeyPairProvider callback together with a KeyPair and, when run, hands the
 * pair to onKeyPairReady. A null callback makes the run a no-op, while the pair is passed on
 * unchecked.
 */
package app.accountsecurity.callback;

import com.kwai.framework.accountsecurity.KeyPairProvider;

import java.security.KeyPair;

public final class KeyPairNotifier
  implements Runnable
{
  public final KeyPairProvider.Callback listener;
  public final KeyPair keyPair;

  public KeyPairNotifier(KeyPairProvider.Callback callback, KeyPair keyPair)
  {
    this.listener = callback;
    this.keyPair = keyPair;
  }

  @Override
  public final void run()
  {
    KeyPairProvider.Callback callback = this.listener;
    KeyPair keyPair = this.keyPair;
    if (callback != null)
      callback.onKeyPairReady(keyPair);
  }
}
