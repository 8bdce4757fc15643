/*
 * Ignores the emitted value and only signals success to the callback, when there is one.
 */
package im.group;

import callbacks.SuccessCallback;

public final class SuccessConsumer implements io.reactivex.functions.Consumer {
  public final SuccessCallback callback;

  public SuccessConsumer(SuccessCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    if (callback != null) {
      callback.onSuccess();
    }
  }
}
