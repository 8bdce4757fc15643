/*
 * Checks a member answer and converts its members for the given group. It stores all of them in
 * the GroupCounter of the manager's app id, but emits only the first as a one-item Observable.
 */
package im.group;

import biz.GroupCounter;
import convert.GroupConverter;
import entity.GroupMember;
import protos.GroupProtos;
import result.ImResult;
import result.ImResultException;

import java.util.List;

/**
 * Stores the answered member and gives it. A failed answer, or one without the member, is an
 * ImResultException.
 */
public final class GroupMemberMapper implements io.reactivex.functions.Function<ImResult<GroupProtos.GroupResponse>, io.reactivex.Observable<GroupMember>> {
    public final GroupManager manager;
    public final String groupId;
    public final String memberId;

    public GroupMemberMapper(GroupManager manager, String groupId, String memberId) {
        this.manager = manager;
        this.groupId = groupId;
        this.memberId = memberId;
    }

    @Override
    public io.reactivex.Observable<GroupMember> apply(ImResult<GroupProtos.GroupResponse> result) {
        // An empty members array counts as failure too, so members.get(0) below has at least one
        // entry to read. In that case the error carries the answer's code, which can be 0.
        if (result.getCode() != 0 || result.getData() == null || result.getData().members.length == 0) {
            return io.reactivex.Observable.error(new ImResultException(result.getCode(), result.getMessage()));
        }
        List<GroupMember> members = GroupConverter.toGroupMembers(result.getData().members, groupId);
        GroupCounter.getInstance(manager.appId).saveMembers(members);
        return io.reactivex.Observable.just(members.get(0));
    }
}
