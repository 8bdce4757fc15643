/*
 * Casts the emitted value to a GroupMember and forwards it to the callback when one is present. A
 * null callback drops the value without error.
 */
package im.group;

import callback.ValueCallback;
import entity.GroupMember;

public final class SingleResultConsumer implements io.reactivex.functions.Consumer {
  public final ValueCallback<GroupMember> callback;

  public SingleResultConsumer(ValueCallback<GroupMember> callback) {
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    GroupMember member = (GroupMember) o;
    if (callback != null) {
      callback.onSuccess(member);
    }
  }
}
