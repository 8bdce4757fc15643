/*
 * Takes a group info answer, converts its groups and keeps only the first. That group's row and
 * members go to the GroupCounter store of the repository's business type, and a one-item
 * Observable carries its snapshot on.
 */
package im.group;

import biz.GroupCounter;
import convert.GroupConverter;
import protos.GroupProtos;
import result.ImResult;

import java.util.Collections;
import java.util.List;

/**
 * Stores the answered group with its members and gives its snapshot. An answer without a group
 * gives an empty snapshot.
 */
public final class GroupInfoMapper implements io.reactivex.functions.Function<ImResult<GroupProtos.GroupResponse>, io.reactivex.Observable<GroupSnapshot>> {
    public final KwaiGroupObservables repository;

    public GroupInfoMapper(KwaiGroupObservables repository) {
        this.repository = repository;
    }

    @Override
    public io.reactivex.Observable<GroupSnapshot> apply(ImResult<GroupProtos.GroupResponse> result) {
        List<GroupInfoResult> groups = result.getData() != null
                ? GroupConverter.toGroupResults(result.getData().groups) : Collections.<GroupInfoResult>emptyList();
        // A missing answer, no groups, or a first group without info all end here. For example, an
        // answer with zero groups gives a snapshot whose id is null, and nothing is stored.
        if (groups.isEmpty() || groups.get(0).getGroupInfo() == null) {
            return io.reactivex.Observable.just(new GroupSnapshot(null));
        }
        GroupInfoResult group = groups.get(0);
        GroupCounter counter = GroupCounter.getInstance(repository.biz);
        counter.saveGroupInfos(Collections.singletonList(group.getGroupInfo()));
        counter.saveMembers(group.getGroupMembers());
        return io.reactivex.Observable.just(new GroupSnapshot(group.getGroupInfo().getGroupId(),
                group.getGroupInfo(), group.getGroupMembers()));
    }
}
