/*
 * An RxJava Function that carries a group id and an id list to queryGroupMemberIds on whichever
 * plugin it is applied to.
 */
package app.messagegroup.share;

import java.util.List;

/** Replays queryGroupMemberIds on the MessageGroupPlugin it receives. */
public final class KrnInitCommonParams implements io.reactivex.functions.Function {
    public final String groupId;
    public final List<Integer> ids;

    public KrnInitCommonParams(String groupId, List<Integer> ids) {
        this.groupId = groupId;
        this.ids = ids;
    }

    @Override
    public final Object apply(Object obj) {
        // The list is passed on as the same reference the constructor received.
        return ((MessageGroupPlugin) obj).queryGroupMemberIds(this.groupId, this.ids);
    }
}
