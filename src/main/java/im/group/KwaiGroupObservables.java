package im.group;

import biz.GroupCounter;
import check.ResultChecker;
import entity.GroupInfo;
import mitedex.UserImDatabase;
import protos.GroupProtos;
import result.ImResult;
import result.ImResultException;
import support.ImSchedulers;
import types.GroupType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The group repository of one IM user (GroupRepository.sDispatcher), as the group manager reads
 * it: the requests that go on the link, the whole-list sync and group creation.
 */
public class KwaiGroupObservables extends GroupRepository {
    /** The user's business type: the dispatcher key. */
    public final String biz;
    public GroupChangeListener groupChangeListener;

    public KwaiGroupObservables(String biz) {
        super(biz);
        this.biz = biz;
    }

    public static KwaiGroupObservables getInstance(String biz) {
        return (KwaiGroupObservables) sDispatcher.get(biz);
    }

    /** Runs the request; a failed result becomes an ImResultException with the server's code. */
    public <T> io.reactivex.Observable<ImResult<T>> wrapRequest(Callable<ImResult<T>> request) {
        return io.reactivex.Observable.fromCallable(request).flatMap(result -> ResultChecker.isSuccess(result)
                ? io.reactivex.Observable.just(result)
                : io.reactivex.Observable.<ImResult<T>>error(new ImResultException(result.getCode(), result.getMessage())));
    }

    /**
     * Fetches the user's group list and stores each group with its members. With fullSync, stored
     * groups the list no longer names are dropped.
     */
    public io.reactivex.Observable<List<GroupInfoResult>> syncAllGroups(final boolean fullSync) {
        final GroupManager manager = GroupManager.forApp(biz);
        return io.reactivex.Observable.fromCallable(new GroupListCallable(manager))
                .flatMap(new GroupListMapper(manager))
                .doOnNext(results -> {
                    if (!fullSync) {
                        return;
                    }
                    Set<String> listed = new HashSet<>();
                    for (GroupInfoResult result : results) {
                        listed.add(result.getGroupInfo().getGroupId());
                    }
                    for (GroupInfo row : GroupRequests.allRows(biz)) {
                        if (!listed.contains(row.getGroupId())) {
                            UserImDatabase.getInstance(biz).getGroupInfoDao().delete(row);
                        }
                    }
                })
                .subscribeOn(ImSchedulers.BACKGROUND);
    }

    /**
     * Creates a group with these users and stores it; gives its snapshot (the new group's row and
     * members).
     */
    public io.reactivex.Observable<GroupSnapshot> createGroup(final List<String> userIds, String avatarUrl,
            final String ownerId, final String groupName, GroupType groupType, String description, int joinType,
            final String groupId, List<ParcelableIdItem> members) {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        List<String> ids = new ArrayList<>();
        if (userIds != null) {
            ids.addAll(userIds);
        }
        if (members != null) {
            for (ParcelableIdItem member : members) {
                ids.add(member.getId());
            }
        }
        request.userIds = GroupRequests.ids(ids);
        request.text = groupName != null ? groupName : "";
        request.secondText = description != null ? description : "";
        request.thirdText = avatarUrl != null ? avatarUrl : "";
        request.number = joinType;
        return wrapRequest(() -> GroupRequests.send(biz, "Group.Create", request))
                .map(result -> {
                    GroupProtos.GroupResponse answer = result.getData();
                    String id = answer != null && answer.groupIds.length > 0 ? answer.groupIds[0] : groupId;
                    GroupInfo info = new GroupInfo();
                    info.mGroupId = id;
                    info.mGroupName = groupName;
                    UserImDatabase.getInstance(biz).getGroupInfoDao().insertOrReplace(info);
                    GroupCounter.getInstance(biz).updateMembers(id, true, ids);
                    GroupSnapshot snapshot = new GroupSnapshot(id);
                    snapshot.mGroupInfo = info;
                    snapshot.mMemberList = GroupRequests.members(biz, id);
                    return snapshot;
                })
                .subscribeOn(ImSchedulers.BACKGROUND);
    }
}
