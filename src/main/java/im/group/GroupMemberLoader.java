/*
 * Takes batches of group ids and fetches group info for each batch from the server. It saves the
 * fetched members through GroupCounter. It then reads back the members stored locally for the
 * constructor's group ids and replaces each group's fetched member list with its stored members.
 * Work happens in a fixed order: fetch every batch, persist, query the local database, then merge.
 * This order lets the local query see rows that were just saved. The merged list is wrapped in an
 * Observable, so this function suits a flatMap step.
 */
package im.group;

import android.text.TextUtils;

import biz.GroupCounter;
import check.ResultChecker;
import client.ServiceHolder;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import convert.GroupConverter;
import mitedex.UserImDatabase;
import entity.GroupMember;
import log.KLogger;
import proto.ImGroup;
import result.ImResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupMemberLoader implements io.reactivex.functions.Function {
  public final GroupRepository repository;
  public final List groupIds;

  public GroupMemberLoader(GroupRepository repository, List groupIds) {
    this.repository = repository;
    this.groupIds = groupIds;
  }

  @Override
  public Object apply(Object o) {
    List lists = (List) o;
    List<GroupMember> rspList = new ArrayList<>();
    List<GroupInfoResult> result = new ArrayList<>();
    Map<String, List<GroupMember>> groupMap = new HashMap<>();
    // The input is a list of id lists. Each inner list becomes one synchronous fetchGroupInfos
    // call.
    for (List batch : (List<List>) lists) {
      ImResult<ImGroup.GroupInfoBatchResponse> groupBatch =
        ServiceHolder.getInstance(repository.userId).fetchGroupInfos(batch);
      // Batches that fail, or that succeed with no payload, are skipped without error. If every
      // batch fails, an empty list is emitted.
      if (ResultChecker.isSuccess(groupBatch) && groupBatch.getData() != null) {
        result.addAll(GroupConverter.toGroupResults(groupBatch.getData().groups));
        // Results with no group info or an empty group id add no members and get no slot in
        // groupMap, so the merge below never touches them.
        for (GroupInfoResult res : result) {
          if (res == null || res.getGroupInfo() == null || TextUtils.isEmpty(res.getGroupInfo().getGroupId())) {
            continue;
          }
          rspList.addAll(res.getGroupMembers());
          // Each known group id starts with an empty list, which is filled from local rows below.
          // Putting the same id again replaces its list with a fresh empty one.
          groupMap.put(res.getGroupInfo().getGroupId(), new ArrayList<>());
        }
      }
    }
    // A failure to save members is logged and swallowed, so the fetched results are still emitted.
    try {
      GroupCounter.getInstance(repository.userId).saveMembers(rspList);
    } catch (Throwable throwable) {
      KLogger.logException("KwaiGroupObservables", throwable);
    }

    // The query uses the constructor's full groupIds list and the signal client's app id, not the
    // batches. Rows for ids outside groupMap are ignored by the containsKey check below.
    List<GroupMember> storedMembers = UserImDatabase.getInstance(repository.userId).getGroupMemberDao().queryBuilder().where(KwaiGroupMemberDao.Properties.GroupId.in(groupIds), KwaiGroupMemberDao.Properties.AppId.eq(SignalClient.getDefault().getClientConfig().getAppId())).list();
    if (result.size() > 0) {
      for (GroupMember member : storedMembers) {
        if (member != null && !TextUtils.isEmpty(member.getGroupId()) && groupMap.containsKey(member.getGroupId())) {
          groupMap.get(member.getGroupId()).add(member);
        }
      }
    }
    // Replace the fetched member lists with the locally stored members of each group.
    for (GroupInfoResult group : result) {
      if (group != null && group.getGroupInfo() != null && !TextUtils.isEmpty(group.getGroupInfo().getGroupId())) {
        String groupId = group.getGroupInfo().getGroupId();
        // Only a non-empty stored list replaces the members. For example, a group with 3 fetched
        // members and 0 local rows keeps its 3 fetched members.
        if (groupMap.containsKey(groupId) && groupMap.get(groupId) != null && groupMap.get(groupId).size() > 0) {
          group.setGroupMembers(groupMap.get(groupId));
        }
      }
    }
    return io.reactivex.Observable.just(result);
  }
}
