/*
 * RxJava Function that casts its input to MessagePlugin and returns that plugin's
 * checkGroupPermission result for the conversation id captured at construction.
 */
package app.messagegroup.share;

public final class CheckGroupPermissionInvoker implements io.reactivex.functions.Function {
    public final String conversationId;

    public CheckGroupPermissionInvoker(String conversationId) {
        this.conversationId = conversationId;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessagePlugin) obj).checkGroupPermission(this.conversationId);
    }
}
