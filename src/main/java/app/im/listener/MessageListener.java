/*
 * Callback for messages, with one hook for sent ImMessage objects, one for received ones, and one
 * that pairs a message with a list of MessageItem entries.
 */
package app.im.listener;

import java.util.List;

import app.im.message.MessageItem;

import com.kwai.imsdk.msg.ImMessage;

public interface MessageListener {
    void onSent(ImMessage message);

    void onReceive(ImMessage message);

    void onBatch(ImMessage message, List<MessageItem> messageItems);
}
