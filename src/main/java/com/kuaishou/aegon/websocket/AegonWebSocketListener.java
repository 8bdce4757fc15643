package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket事件监听回调接口
 */
@Keep
public interface AegonWebSocketListener {
    
    /**
     * WebSocket连接成功打开
     * @param webSocketClient WebSocket实例
     * @param response 连接响应信息
     */
    @Keep
    void onOpen(@NonNull AegonWebSocketClient webSocketClient, @NonNull AegonWebSocketResponse response);
    
    /**
     * 收到消息
     * @param webSocketClient WebSocket实例
     * @param message 收到的消息
     */
    @Keep
    void onMessage(@NonNull AegonWebSocketClient webSocketClient, @NonNull AegonWebSocketMessage message);
    
    /**
     * WebSocket正在关闭
     * @param webSocketClient WebSocket实例
     * @param code 关闭码
     * @param reason 关闭原因
     */
    @Keep
    void onClosing(@NonNull AegonWebSocketClient webSocketClient, @NonNull AegonWebSocketErrorCode code, String reason);
    
    /**
     * WebSocket已关闭
     * @param webSocketClient WebSocket实例
     * @param code 关闭码
     * @param reason 关闭原因
     * @param remote 是否为远端关闭
     */
    @Keep
    void onClosed(@NonNull AegonWebSocketClient webSocketClient, @NonNull AegonWebSocketErrorCode code, String reason, boolean remote);
    
    /**
     * WebSocket发生错误
     * @param webSocketClient WebSocket实例
     * @param code 错误码
     * @param errorMessage 错误信息
     */
    @Keep
    void onFailure(@NonNull AegonWebSocketClient webSocketClient, @NonNull AegonWebSocketErrorCode code, @NonNull String errorMessage);
}
