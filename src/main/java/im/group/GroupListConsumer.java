package im.group;

import callback.ValueCallback;

import java.util.List;

/**
 * Hands the emitted group list to the callback. It is dropped when callback is null.
 */
public final class GroupListConsumer implements in3.g_2 {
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
