/*
 * Casts its input to MessageGroupPlugin and calls fetchGroupMessages with the group id and long
 * timestamp fixed at construction; MessageGroupPluginImpl.fetchGroupMessages builds it.
 */
package app.messagegroup.share;

public final class FetchGroupMessagesInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final long timestamp;

    public FetchGroupMessagesInvoker(String groupId, long timestamp) {
        this.groupId = groupId;
        this.timestamp = timestamp;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).fetchGroupMessages(this.groupId, this.timestamp);
    }
}
