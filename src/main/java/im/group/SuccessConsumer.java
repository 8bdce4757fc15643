package im.group;

import callback.OperationCallback;

/**
 * Discards the emitted value and only signals completion to a non-null callback.
 */
public final class SuccessConsumer implements io.reactivex.functions.Consumer {
  public final OperationCallback callback;

  public SuccessConsumer(OperationCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    if (callback != null) {
      callback.onSuccess();
    }
  }
}
