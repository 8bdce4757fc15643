/*
 * Casts the emitted value to GroupJoinResult and passes it to the callback. When the callback is
 * null, the value is dropped.
 */
package im.group;

import callback.ValueCallback;

public final class ResultCallbackConsumer implements io.reactivex.functions.Consumer {
  public final ValueCallback<GroupJoinResult> callback;

  public ResultCallbackConsumer(ValueCallback<GroupJoinResult> callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    // The cast throws ClassCastException if the stream emits any other type.
    GroupJoinResult result = (GroupJoinResult) o;
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
