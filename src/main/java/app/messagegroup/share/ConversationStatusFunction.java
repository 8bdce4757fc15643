package app.messagegroup.share;

/**
 * Holds queryConversationStatus arguments for later use on a ConversationService.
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
        // Any input that is not a ConversationService fails with ClassCastException.
        return ((ConversationService) obj).queryConversationStatus(this.target, this.flag);
    }
}
