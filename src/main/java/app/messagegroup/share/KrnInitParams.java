/*
 * An RxJava Function that carries a group id, an id list and a type to queryGroupMembersByIds on
 * the plugin given to apply.
 */
package app.messagegroup.share;

import java.util.List;

/** Replays queryGroupMembersByIds on the MessageGroupPlugin it receives. */
public final class KrnInitParams implements io.reactivex.functions.Function {
    public final String groupId;
    public final List<Integer> ids;
    public final int type;

    public KrnInitParams(String groupId, List<Integer> ids, int type) {
        this.groupId = groupId;
        this.ids = ids;
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // The constructor's list object is passed on unchanged, in the order group, ids, type.
        return ((MessageGroupPlugin) obj).queryGroupMembersByIds(this.groupId, this.ids, this.type);
    }
}
