/*
 * An RxJava error consumer that logs a failure, with the number of member ids and the throwable,
 * to the sync manager for the owning GroupManager's app id.
 */
package im.group;

import im.sync.task.ImSyncManager;

import java.util.List;

public final class MemberCountErrorLogger implements io.reactivex.functions.Consumer {
  public final GroupManager context;
  public final List memberIds;

  public MemberCountErrorLogger(GroupManager context, List memberIds) {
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
