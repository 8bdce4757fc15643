/*
 * Loads the locally stored group records whose ids are in a given list. It is a Callable that
 * GroupManager.getGroupInfoList wraps in an Observable when the caller asks for local data only.
 */
package im.group;

import com.kwai.chat.sdk.signal.SignalManager;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;

import mitedex.UserImDatabase;

import java.util.List;
import java.util.concurrent.Callable;

public final class GroupInfoQuery implements Callable {
  public final KwaiGroupObservables repository;
  public final List groupIds;

  public GroupInfoQuery(KwaiGroupObservables repository, List groupIds) {
    this.repository = repository;
    this.groupIds = groupIds;
  }

  @Override
  public final Object call() {
    KwaiGroupObservables repository = this.repository;
    List groupIds = this.groupIds;
    // The DAO comes from the database for the repository's biz, but the app id filter reads the
    // global SignalManager client info, and a row must match both conditions.
    return UserImDatabase.getInstance(repository.biz).getGroupInfoDao().queryBuilder()
            .where(KwaiGroupInfoDao.Properties.GroupId.in(groupIds),
                    KwaiGroupInfoDao.Properties.AppId.eq(SignalManager.getInstance().getClientInfo().getAppId()))
            .list();
  }
}
