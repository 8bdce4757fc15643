/*
 * Sits after the Group.GetList request. It checks the answer, then chains the page loader, the
 * member loader and the save consumer over the answered ids, all under the KwaiGroupObservables of
 * the manager's app id.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;
import result.ImResultException;

import java.util.Arrays;
import java.util.List;

import logging.LogTrace;

/**
 * Turns the answered group ids into the groups with their members: fetched in batches of 20 and
 * stored (GroupPageLoader, GroupMemberLoader, GroupInfoSaveConsumer). A failed answer is an ImResultException.
 */
public final class GroupListMapper implements io.reactivex.functions.Function<ImResult<GroupProtos.GroupResponse>, io.reactivex.Observable<List<GroupInfoResult>>> {
    public final GroupManager manager;

    public GroupListMapper(GroupManager manager) {
        this.manager = manager;
    }

    @Override
    public io.reactivex.Observable<List<GroupInfoResult>> apply(ImResult<GroupProtos.GroupResponse> result) throws Exception {
        // Failure goes out as an error Observable rather than a thrown exception. It carries the
        // server's code and message, so nothing is loaded or stored.
        if (result.getCode() != 0 || result.getData() == null) {
            return io.reactivex.Observable.error(new ImResultException(result.getCode(), result.getMessage()));
        }
        List<String> groupIds = Arrays.asList(result.getData().groupIds);
        KwaiGroupObservables repository = KwaiGroupObservables.getInstance(manager.appId);
        // Order matters here. GroupPageLoader is applied to the answer first, its output feeds
        // GroupMemberLoader, and each emitted list is stored before it reaches the subscriber.
        return ((io.reactivex.Observable<List<GroupInfoResult>>) new GroupMemberLoader(repository, groupIds)
                .apply(new GroupPageLoader(groupIds).apply(result)))
                .doOnNext(new GroupInfoSaveConsumer(repository, new LogTrace("KwaiGroupObservables#syncGroupInfos")));
    }
}
