package im.group;

import result.ImResult;

/**
 * The join result of a group whose detail was answered.
 */
public final class GroupDetailMapper implements io.reactivex.functions.Function<ImResult, GroupJoinResult> {
    public final long lastMsgSeq;

    public GroupDetailMapper(long lastMsgSeq) {
        this.lastMsgSeq = lastMsgSeq;
    }

    @Override
    public GroupJoinResult apply(ImResult result) {
        return new GroupJoinResult();
    }
}
