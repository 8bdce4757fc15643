/*
 * Hands an emitted list to a ValueCallback, or drops it when the callback is null. No other work
 * is done.
 */
package im.group;

import callback.ValueCallback;

import java.util.List;

public final class ListCallbackConsumer implements io.reactivex.functions.Consumer {
  public final ValueCallback callback;

  public ListCallbackConsumer(ValueCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    List result = (List) o;
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
