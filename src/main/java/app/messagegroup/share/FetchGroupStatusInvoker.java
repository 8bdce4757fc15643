/*
 * Passes the captured group id to MessageGroupPlugin.fetchGroupStatus on whatever plugin instance
 * flatMapObservable hands to apply.
 */
package app.messagegroup.share;

public final class FetchGroupStatusInvoker implements io.reactivex.functions.Function {
    public final String groupId;

    public FetchGroupStatusInvoker(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).fetchGroupStatus(this.groupId);
    }
}
