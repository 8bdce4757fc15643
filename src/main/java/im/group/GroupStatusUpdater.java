/*
 * Sets the member status of one locally stored group to 2 and emits true. If no row matches the
 * group id, nothing is written and true is still emitted. The input value is ignored.
 */
package im.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import mitedex.UserImDatabase;
import entity.GroupInfo;

public final class GroupStatusUpdater implements io.reactivex.functions.Function {
  public final GroupRepository repository;
  public final String groupId;

  public GroupStatusUpdater(GroupRepository repository, String groupId) {
    this.repository = repository;
    this.groupId = groupId;
  }

  @Override
  public Object apply(Object o) {
    // unique() returns null when no row matches, which the check below relies on.
    GroupInfo info =
      UserImDatabase.getInstance(repository.userId).getGroupInfoDao().queryBuilder()
        .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
    if (info != null) {
      info.setMemberStatus(2);
      UserImDatabase.getInstance(repository.userId).getGroupInfoDao().update(info);
    }
    return io.reactivex.Observable.just(true);
  }
}
