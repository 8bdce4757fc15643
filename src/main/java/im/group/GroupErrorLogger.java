/*
 * An RxJava error consumer that reports a failed operation to the sync manager of the owning
 * GroupManager's app. It passes the number of member ids involved along with the throwable.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.List;

public final class GroupErrorLogger implements io.reactivex.functions.Consumer {
  public final GroupManager context;
  public final List memberIds;

  public GroupErrorLogger(GroupManager context, List memberIds) {
    this.context = context;
    this.memberIds = memberIds;
  }

  @Override
  public void accept(Object o) {
    Throwable throwable = (Throwable) o;
    // memberIds must not be null, or the size call throws inside the error handler.
    ImSyncManager.getInstance(context.appId).logFailure(memberIds.size(), throwable);
  }
}
