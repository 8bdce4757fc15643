/*
 * Captures a group id and user ids, then, applied to a MessageGroupPlugin, returns that plugin's
 * queryGroupUsers result for them.
 */
package app.messagegroup.share;

import java.util.List;

/** Replays queryGroupUsers on the MessageGroupPlugin it receives. */
public final class QueryGroupUsersFunction implements io.reactivex.functions.Function {
    public final String groupId;
    public final List<String> userIds;

    public QueryGroupUsersFunction(String groupId, List<String> userIds) {
        this.groupId = groupId;
        this.userIds = userIds;
    }

    @Override
    public final Object apply(Object obj) {
        // Any other input fails the cast with a ClassCastException.
        return ((MessageGroupPlugin) obj).queryGroupUsers(this.groupId, this.userIds);
    }
}
