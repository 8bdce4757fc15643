/*
 * Turns each ImResult it receives into a bare onSuccess call without reading the result. A null
 * callback is skipped.
 */
package im.group;

import callbacks.SuccessCallback;
import result.ImResult;

public final class SuccessNotifier implements io.reactivex.functions.Consumer {
  public final SuccessCallback callback;

  public SuccessNotifier(SuccessCallback callback) {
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
