/*
 * Passes group id, long timestamp, enabled flag and int type to
 * MessageGroupPlugin.setGroupMessageEnabled; MessageGroupPluginImpl builds it only when no patch
 * hook handled the call.
 */
package app.messagegroup.share;

public final class SetGroupMessageEnabledInvoker implements io.reactivex.functions.Function {
    public final String groupId;
    public final long timestamp;
    public final boolean enabled;
    public final int type;

    public SetGroupMessageEnabledInvoker(String groupId, long timestamp, boolean enabled, int type) {
        this.groupId = groupId;
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        return ((MessageGroupPlugin) obj).setGroupMessageEnabled(this.groupId, this.timestamp, this.enabled, this.type);
    }
}
