package app.messagegroup.share;

import java.util.List;

/**
 * Holds setGroupMembers arguments so they can be applied later to whatever MessageGroupPlugin it
 * receives.
 */
public final class ConversationQueryFunction implements io.reactivex.functions.Function {
    public final String target;
    public final List list;
    public final boolean flag;

    public ConversationQueryFunction(String target, List list, boolean flag) {
        this.target = target;
        this.list = list;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a MessageGroupPlugin fails with ClassCastException.
        return ((MessageGroupPlugin) obj).setGroupMembers(this.target, this.list, this.flag);
    }
}
