/*
 * An RxJava Function holding checkJoinGroup's four arguments, so a stream that emits the plugin
 * can map it to that call's result.
 */
package app.messagegroup.share;

/** Replays checkJoinGroup on the MessageGroupPlugin it receives. */
public final class AnalyticsHub implements io.reactivex.functions.Function {
    public final String groupId;
    public final String userId;
    public final boolean flag;
    public final boolean extraFlag;

    public AnalyticsHub(String groupId, String userId, boolean flag, boolean extraFlag) {
        this.groupId = groupId;
        this.userId = userId;
        this.flag = flag;
        this.extraFlag = extraFlag;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a MessageGroupPlugin; anything else throws ClassCastException.
        return ((MessageGroupPlugin) obj).checkJoinGroup(this.groupId, this.userId, this.flag, this.extraFlag);
    }
}
