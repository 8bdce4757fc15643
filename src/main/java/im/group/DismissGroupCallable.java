/*
 * When called, sends a Group.Dismiss request that carries only what GroupRequests.forGroup sets
 * for groupId, under the repository's biz, and returns the send's ImResult.
 */
package im.group;

import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Dismisses a group (Group.Dismiss).
 */
public final class DismissGroupCallable implements Callable<ImResult<GroupProtos.GroupResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;

    public DismissGroupCallable(KwaiGroupObservables repository, String groupId) {
        this.repository = repository;
        this.groupId = groupId;
    }

    @Override
    public ImResult<GroupProtos.GroupResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        return GroupRequests.send(repository.biz, "Group.Dismiss", request);
    }
}
