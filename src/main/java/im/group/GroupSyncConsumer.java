/*
 * Success consumer for a member-id sync. It records the success, with the member count and the
 * start timestamp, in the sync manager for the owning app. Then it passes the emitted list to the
 * callback if there is one. The success is recorded even when the callback is null.
 */
package im.group;

import callback.ValueCallback;
import im.sync.task.ImSyncManager;

import java.util.List;

public final class GroupSyncConsumer implements io.reactivex.functions.Consumer {
  public final GroupManager context;
  public final List memberIds;
  public final long timestamp;
  public final ValueCallback callback;

  public GroupSyncConsumer(GroupManager context, List memberIds, long timestamp,
    ValueCallback callback) {
    this.context = context;
    this.memberIds = memberIds;
    this.timestamp = timestamp;
    this.callback = callback;
  }

  @Override
  public void accept(Object o) {
    List result = (List) o;
    ImSyncManager.getInstance(context.appId).logSuccess(memberIds.size(), timestamp);
    if (callback != null) {
      callback.onSuccess(result);
    }
  }
}
