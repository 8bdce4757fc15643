/*
 * RxJava Function that casts its input to MessageGroupPlugin, passes the captured group and user
 * ids to fetchGroupDetail, and returns the result unchanged.
 */
package app.messagegroup.share;

public final class FetchGroupDetailInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final String userId;

    public FetchGroupDetailInvoker(String groupId, String userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).fetchGroupDetail(this.groupId, this.userId);
    }
}
