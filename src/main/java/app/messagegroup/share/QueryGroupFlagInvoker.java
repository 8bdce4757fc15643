/*
 * Calls queryGroupFlag on the MessageGroupPlugin passed to apply, using the group id and boolean
 * flag captured when MessageGroupPluginImpl.queryGroupFlag built it.
 */
package app.messagegroup.share;

public final class QueryGroupFlagInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final boolean flag;

    public QueryGroupFlagInvoker(String groupId, boolean flag) {
        this.groupId = groupId;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).queryGroupFlag(this.groupId, this.flag);
    }
}
