package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket客户端接口
 */
@Keep
public interface AegonWebSocketClient {
    
    /**
     * WebSocket状态
     */
    @Keep
    enum State {
        /**
         * Mirrors AegonWebSocketImpl.WebSocketState, which is converted case by case, so a new
         * value must be added to both enums and to the conversion. The implementation also reports
         * CLOSED after destroy() and for any unmapped native value.
         */
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }
    
    /**
     * 获取当前状态
     * @return 当前WebSocket状态
     */
    @NonNull
    State getState();
    
    /**
     * 开始连接WebSocket
     */
    void startConnection();
    
    /**
     * 发送字符串消息
     * @param text 要发送的文本
     * @return 是否发送成功
     */
    boolean sendText(@NonNull String text);
    
    /**
     * 发送二进制消息
     * @param data 要发送的二进制数据
     * @return 是否发送成功
     */
    boolean sendBinary(@NonNull byte[] data);
    
    /**
     * 发送消息
     * @param message 消息对象
     * @return 是否发送成功
     */
    boolean send(@NonNull AegonWebSocketMessage message);
    
    /**
     * 发送Ping
     */
    void sendPing();
    
    /**
     * 关闭WebSocket连接
     * @param code 关闭码
     * @param reason 关闭原因
     * @return 是否成功发起关闭
     */
    boolean close(@NonNull AegonWebSocketErrorCode code, String reason);
    
    /**
     * 默认关闭连接
     * @return 是否成功发起关闭
     */
    boolean close();
    
    /**
     * 取消连接
     */
    void cancel();
    
    /**
     * 获取请求信息
     * @return WebSocket请求
     */
    @NonNull
    AegonWebSocketRequest getRequest();
    
    /**
     * 获取响应信息
     * @return WebSocket响应，可能为null
     */
    AegonWebSocketResponse getResponse();
    
    /**
     * 获取发送队列大小
     * @return 队列中待发送的字节数
     */
    long getSendQueueDataSize();
    
    /**
     * 设置发送队列大小限制
     * @param bytes 队列大小限制（字节）
     */
    void setSendQueueLimit(long bytes);
    
    /**
     * 销毁实例，清理资源
     */
    void destroy();
}
