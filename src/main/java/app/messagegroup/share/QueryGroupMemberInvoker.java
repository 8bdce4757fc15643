/*
 * Replays the group id and int type captured at construction as a queryGroupMember call on the
 * MessageGroupPlugin that apply receives, and returns its result.
 */
package app.messagegroup.share;

public final class QueryGroupMemberInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final int type;

    public QueryGroupMemberInvoker(String groupId, int type) {
        this.groupId = groupId;
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).queryGroupMember(this.groupId, this.type);
    }
}
