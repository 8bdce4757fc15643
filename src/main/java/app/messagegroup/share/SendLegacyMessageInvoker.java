/*
 * androidx Consumer that replays a legacy message send, passing target id, title, type, content,
 * entry id and listener to MessagePlugin.sendLegacyMessage in the order they were captured.
 */
package app.messagegroup.share;

import message.LegacyMessageListener;

public final class SendLegacyMessageInvoker implements androidx.core.util.Consumer {
    public final String targetId;
    public final String title;
    public final int type;
    public final String content;
    public final int entryId;
    public final LegacyMessageListener listener;

    public SendLegacyMessageInvoker(String targetId, String title, int type, String content, int entryId, LegacyMessageListener listener) {
        this.targetId = targetId;
        this.title = title;
        this.type = type;
        this.content = content;
        this.entryId = entryId;
        this.listener = listener;
    }

    /**
     * accept is void, so any value the plugin call returns is dropped.
     */
    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).sendLegacyMessage(this.targetId, this.title, this.type, this.content, this.entryId, this.listener);
    }
}
