/*
 * RxJava Function that passes an activity, target id, caller id, client uid and index, all
 * captured at construction, to the MessagePlugin given to apply, and returns that call's result.
 */
package app.messagegroup.share;

import android.app.Activity;

public final class PrepareShareInvoker implements io.reactivex.functions.Function {
    public final Activity activity;
    public final String targetId;
    public final String callerId;
    public final String clientUid;
    public final int index;

    public PrepareShareInvoker(Activity activity, String targetId, String callerId, String clientUid, int index) {
        this.activity = activity;
        this.targetId = targetId;
        this.callerId = callerId;
        this.clientUid = clientUid;
        this.index = index;
    }

    /**
     * The input must be a MessagePlugin; any other object fails the cast.
     */
    @Override
    public final Object apply(Object obj) {
        return ((MessagePlugin) obj).prepareShare(this.activity, this.targetId, this.callerId, this.clientUid, this.index);
    }
}
