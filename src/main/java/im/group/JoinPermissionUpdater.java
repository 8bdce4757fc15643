/*
 * Loads one group's stored info by id, sets its join permission to the captured value, and writes
 * it back. It emits true whether or not a row was found. The input value is ignored, so this step
 * only runs after the upstream step emits.
 */
package im.group;

import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import mitedex.UserImDatabase;
import entity.GroupInfo;

public final class JoinPermissionUpdater implements io.reactivex.functions.Function {
  public final GroupRepository repository;
  public final String groupId;
  public final int permission;

  public JoinPermissionUpdater(GroupRepository repository, String groupId, int permission) {
    this.repository = repository;
    this.groupId = groupId;
    this.permission = permission;
  }

  @Override
  public Object apply(Object o) {
    GroupInfo info =
      UserImDatabase.getInstance(repository.userId).getGroupInfoDao().queryBuilder()
        .where(KwaiGroupInfoDao.Properties.GroupId.eq(groupId)).unique();
    // A missing group is skipped without error, so the emitted true does not prove that anything
    // was updated.
    if (info != null) {
      info.setJoinPermission(permission);
      UserImDatabase.getInstance(repository.userId).getGroupInfoDao().update(info);
    }
    return io.reactivex.Observable.just(true);
  }
}
