/*
 * Passes member ids to the app's GroupCounter with true after an add-members or add-admins reply.
 * It runs in doOnNext, so it finishes before the caller hears of success.
 */
package im.group;

import biz.GroupCounter;
import result.ImResult;
import check.ResultChecker;

import java.util.List;

public final class MembersAddConsumer implements io.reactivex.functions.Consumer {
  public final GroupManager manager;
  public final String groupId;
  public final List memberIds;

  public MembersAddConsumer(GroupManager repository, String groupId, List memIds) {
    this.manager = repository;
    this.groupId = groupId;
    this.memberIds = memIds;
  }

  @Override
  public final void accept(Object obj) {
    GroupManager repository = this.manager;
    String groupId = this.groupId;
    List memIds = this.memberIds;
    ImResult nothing = (ImResult) obj;
    // A result that ResultChecker does not report as successful leaves GroupCounter untouched.
    if (ResultChecker.isSuccess(nothing)) {
      GroupCounter.getInstance(repository.appId).updateMembers(groupId, true, memIds);
    }
  }
}
