/*
 * An RxJava Function holding fetchGroupSnapshot's four arguments. Mapping a stream of plugins
 * through it turns each plugin into that call's result.
 */
package app.messagegroup.share;

/** Replays fetchGroupSnapshot on the MessageGroupPlugin it receives. */
public final class GroupSnapshotInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final String userId;
    public final String source;
    public final String extra;

    public GroupSnapshotInvoker(String groupId, String userId, String source, String extra) {
        this.groupId = groupId;
        this.userId = userId;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast throws ClassCastException for any input that is not a MessageGroupPlugin.
        return ((MessageGroupPlugin) obj).fetchGroupSnapshot(this.groupId, this.userId, this.source, this.extra);
    }
}
