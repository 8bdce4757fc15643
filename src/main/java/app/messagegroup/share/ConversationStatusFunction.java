package app.messagegroup.share;

/**
 * Holds updateGroupSetting arguments for later use on a MessageGroupPlugin.
 */
public final class ConversationStatusFunction implements io.reactivex.functions.Function {
    public final String target;
    public final boolean flag;

    public ConversationStatusFunction(String target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a MessageGroupPlugin fails with ClassCastException.
        return ((MessageGroupPlugin) obj).updateGroupSetting(this.target, this.flag);
    }
}
