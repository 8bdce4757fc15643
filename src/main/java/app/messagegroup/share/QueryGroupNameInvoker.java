/*
 * Passes group id, user id and extra, in that order, to MessageGroupPlugin.queryGroupName;
 * MessageGroupPluginImpl.queryGroupName flatMaps the plugin Single into this Function to get its
 * Observable of String.
 */
package app.messagegroup.share;

public final class QueryGroupNameInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final String userId;
    public final String extra;

    public QueryGroupNameInvoker(String groupId, String userId, String extra) {
        this.groupId = groupId;
        this.userId = userId;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).queryGroupName(this.groupId, this.userId, this.extra);
    }
}
