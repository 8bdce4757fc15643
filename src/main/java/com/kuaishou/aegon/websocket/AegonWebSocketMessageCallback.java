/*
 * Single-method callback that receives a message id and a send timestamp in milliseconds.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
public interface AegonWebSocketMessageCallback {
    /**
     * 消息发送完成回调
     */
    @Keep
    void onMessageSend(@NonNull String messageId, long sendTimestampMs);
}
