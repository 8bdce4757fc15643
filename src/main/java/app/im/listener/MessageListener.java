package app.im.listener;

import java.util.List;

import app.im.message.MessageItem;

import com.kwai.imsdk.ImMessage;

public interface MessageListener {
    void onSent(com.kwai.imsdk.ImMessage message);

    void onReceive(com.kwai.imsdk.ImMessage message);

    /**
     * onBatch pairs one ImMessage with a list of MessageItem.
     */
    void onBatch(ImMessage message, List<MessageItem> messageItems);
}
