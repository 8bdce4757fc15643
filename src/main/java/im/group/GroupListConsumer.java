/*
 * Forwards a list emitted by an RxJava stream to a ValueCallback. When the callback is null, the
 * list is dropped without any error.
 */
package im.group;

import callback.ValueCallback;

import java.util.List;

public final class GroupListConsumer implements io.reactivex.functions.Consumer {
  public final ValueCallback callback;

  public GroupListConsumer(ValueCallback callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    List groups = (List) o;
    if (callback != null) {
      callback.onSuccess(groups);
    }
  }
}
