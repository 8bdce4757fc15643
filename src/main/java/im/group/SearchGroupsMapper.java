/*
 * Turns a search answer into a list holding as many GroupJoinResult entries as the response's
 * groups array has. When the answer carries no data the list is empty; a new list is returned in
 * every case.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.ArrayList;
import java.util.List;

/**
 * One join result per group the search answered with.
 */
public final class SearchGroupsMapper implements io.reactivex.functions.Function<ImResult<GroupProtos.GroupResponse>, List<GroupJoinResult>> {
    public final String groupId;

    public SearchGroupsMapper(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public List<GroupJoinResult> apply(ImResult<GroupProtos.GroupResponse> result) {
        List<GroupJoinResult> groups = new ArrayList<>();
        if (result.getData() != null) {
            for (int i = 0; i < result.getData().groups.length; i++) {
                groups.add(new GroupJoinResult());
            }
        }
        return groups;
    }
}
