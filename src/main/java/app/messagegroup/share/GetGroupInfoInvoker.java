/*
 * Calls getGroupInfo on the MessageGroupPlugin passed to apply;
 * MessageGroupPluginImpl.getGroupInfo uses it with flatMap, so the returned object has to be a
 * Single source.
 */
package app.messagegroup.share;

public final class GetGroupInfoInvoker implements io.reactivex.functions.Function {
    public final String groupId;

    public GetGroupInfoInvoker(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).getGroupInfo(this.groupId);
    }
}
