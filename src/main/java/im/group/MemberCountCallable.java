/*
 * Builds one Group.MemberCount request and sends it synchronously under the repository's business
 * type. The answer is parsed as ImGroup.CountResponse rather than the usual GroupResponse.
 */
package im.group;

import proto.ImGroup;
import protos.GroupProtos;
import result.ImResult;

import java.util.concurrent.Callable;

/**
 * Asks for a group's member count (Group.MemberCount).
 */
public final class MemberCountCallable implements Callable<ImResult<ImGroup.CountResponse>> {
    public final KwaiGroupObservables repository;
    public final String groupId;
    public final String accurate;
    public final int source;
    public final String callId;

    public MemberCountCallable(KwaiGroupObservables repository, String groupId, String accurate, int source, String callId) {
        this.repository = repository;
        this.groupId = groupId;
        this.accurate = accurate;
        this.source = source;
        this.callId = callId;
    }

    @Override
    public ImResult<ImGroup.CountResponse> call() {
        GroupProtos.GroupRequest request = GroupRequests.forGroup(groupId);
        // Field mapping: accurate goes in text, source in number and callId in secondText. Null
        // strings are sent as empty ones.
        request.text = accurate != null ? accurate : "";
        request.number = source;
        request.secondText = callId != null ? callId : "";
        return GroupRequests.send(repository.biz, "Group.MemberCount", request, ImGroup.CountResponse.class);
    }
}
