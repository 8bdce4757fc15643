/*
 * Used by setGroupNotify: for each emitted ImResult it calls onSuccess on the callback, if one is
 * set, without reading the result.
 */
package im.group;

import callbacks.SuccessCallback;
import result.ImResult;

public final class SuccessNotifier2 implements io.reactivex.functions.Consumer {
  public final SuccessCallback callback;

  public SuccessNotifier2(SuccessCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void accept(Object obj) {
    SuccessCallback callback = this.callback;
    ImResult nothing = (ImResult) obj;
    if (callback != null) {
      callback.onSuccess();
    }
  }
}
