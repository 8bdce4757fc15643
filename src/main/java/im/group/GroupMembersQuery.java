/*
 * Turns a group member list response into an Observable of that group's locally stored members. On
 * success, the returned members are written to the database and then the whole group is read back.
 * The emitted list therefore also holds stored members that the response left out. On failure, it
 * emits an ImResultException carrying the result code and message, with the currently stored
 * members attached as its value.
 */
package im.group;

import biz.GroupCounter;
import check.ResultChecker;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import convert.GroupConverter;
import mitedex.UserImDatabase;
import entity.GroupMember;
import log.KLogger;
import proto.ImGroup;
import result.ImResult;
import result.ImResultException;

import java.util.Collections;
import java.util.List;

public final class GroupMembersQuery implements io.reactivex.functions.Function {
  public final GroupRepository repository;
  public final String groupId;

  public GroupMembersQuery(GroupRepository repository, String groupId) {
    this.repository = repository;
    this.groupId = groupId;
  }

  @Override
  public Object apply(Object o) {
    ImResult result = (ImResult) o;
    io.reactivex.Observable observable;
    // Data is checked before the success flag, so a successful result with no payload takes the
    // error branch.
    if (result.getData() != null && ResultChecker.isSuccess(result)) {
      List responseMembers = GroupConverter.toGroupMembers(((ImGroup.GroupMemberListResponse) result.getData()).members, groupId);
      // The write runs before the read so the query below includes the rows just fetched.
      // insertOrReplace adds or updates rows and removes none.
      UserImDatabase.getInstance(repository.userId).getGroupMemberDao().insertOrReplaceInTx(responseMembers);
      GroupCounter counter = GroupCounter.getInstance(repository.userId);
      List<GroupMember> members;
      // Any Exception or Error from the query is logged and turned into an empty list, so this
      // branch emits normally even when the read fails.
      try {
        members = UserImDatabase.getInstance(counter.userId).getGroupMemberDao().queryBuilder()
          .where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list();
      } catch (Exception e) {
        KLogger.error("KwaiGroupBiz", "getMemberListByGroupId", e);
        members = Collections.emptyList();
      } catch (Error e) {
        KLogger.error("KwaiGroupBiz", "getMemberListByGroupId", e);
        members = Collections.emptyList();
      }
      observable = io.reactivex.Observable.just(members);
    } else {
      // The error still carries the local member rows so a subscriber can show cached data. This
      // query has no try block, so a failure here is thrown from apply instead.
      observable = io.reactivex.Observable.error(new ImResultException(result.getCode(), result.getMessage()).setValue(UserImDatabase.getInstance(repository.userId)
        .getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.eq(groupId)).list()));
    }
    return observable;
  }
}
