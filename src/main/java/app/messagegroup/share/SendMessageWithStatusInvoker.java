/*
 * androidx Consumer that calls MessagePlugin.sendMessageWithStatus with the text, index, count,
 * type and callback fixed at construction.
 */
package app.messagegroup.share;

import status.MessageStatusCallback;

public final class SendMessageWithStatusInvoker implements androidx.core.util.Consumer {
    public final String text;
    public final int index;
    public final int count;
    public final int type;
    public final MessageStatusCallback callback;

    public SendMessageWithStatusInvoker(String text, int index, int count, int type, MessageStatusCallback callback) {
        this.text = text;
        this.index = index;
        this.count = count;
        this.type = type;
        this.callback = callback;
    }

    /**
     * The Consumer is raw, so the input type is checked only when the cast runs; a wrong input
     * fails here with ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).sendMessageWithStatus(this.text, this.index, this.count, this.type, this.callback);
    }
}
