/*
 * Carries one WebSocket message, either text or binary, with type deciding which payload field
 * counts. createText and createBinary fill one payload and leave the other null, but the
 * constructor itself does not check that payload and type agree. Beside the payload it holds a
 * receive time and a message id paired with a send callback, all public, mutable and set
 * separately.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

/**
 * AegonWebSocket消息类
 * 封装文本和二进制消息
 */
@Keep
public class AegonWebSocketMessage {
    
    /**
     * 消息类型
     */
    @Keep
    public enum Type {
        TEXT,    // 文本消息
        BINARY   // 二进制消息
    }
    
    public Type type;
    public String text;
    public byte[] binaryData;
    /**
     * Stays 0 until setRecvTimestampMs is called.
     */
    public long recvTimestampMs;
    public String messageId;

    /**
     * Null until setCallback is called.
     */
    public AegonWebSocketMessageCallback callback;
    
    // 构造函数
    public AegonWebSocketMessage(Type type, String text, byte[] binaryData) {
        // If a patch takes over construction, all fields stay at their defaults.
        if (PatchProxy.applyVoidThreeRefs(type, text, binaryData, this,
                AegonWebSocketMessage.class, "3")) {
            return;
        }
        this.type = type;
        this.text = text;
        this.binaryData = binaryData;
    }
    
    /**
     * 创建文本消息
     * @param text 文本内容
     * @return 消息对象
     */
    @NonNull
    @Keep
    public static AegonWebSocketMessage createText(@NonNull String text) {
        Object result = PatchProxy.applyOneRefs(text, null, AegonWebSocketMessage.class, "1");
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketMessage) result;
        }
        return new AegonWebSocketMessage(Type.TEXT, text, null);
    }
    
    /**
     * 创建二进制消息
     * @param binary 二进制数据
     * @return 消息对象
     */
    @NonNull
    @Keep
    public static AegonWebSocketMessage createBinary(@NonNull byte[] binary) {
        Object result = PatchProxy.applyOneRefs(binary, null, AegonWebSocketMessage.class, "2");
        if (result != PatchProxyResult.class) {
            return (AegonWebSocketMessage) result;
        }
        return new AegonWebSocketMessage(Type.BINARY, null, binary);
    }
    
    /**
     * 获取消息类型
     * @return 消息类型
     */
    @NonNull
    public Type getType() {
        return type;
    }
    
    /**
     * 获取文本内容
     * @return 文本内容，如果是二进制消息则返回null
     */
    @Keep
    public String getText() {
        return text;
    }
    
    /**
     * 获取二进制数据
     * @return 二进制数据，如果是文本消息则返回null
     */
    @Keep
    public byte[] getBinary() {
        return binaryData;
    }
    
    /**
     * 是否为文本消息
     * @return 是否为文本消息
     */
    @Keep
    public boolean isText() {
        return type == Type.TEXT;
    }
    
    /**
     * 是否为二进制消息
     * @return 是否为二进制消息
     */
    @Keep
    public boolean isBinary() {
        return type == Type.BINARY;
    }
    
    /**
     * 获取消息大小（字节）
     * @return 消息大小
     */
    public int size() {
        Object result = PatchProxy.apply(this, AegonWebSocketMessage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Text is measured in UTF-8 bytes, not characters: "你好" is 2 characters but 6 bytes. A
        // missing payload, a payload that does not match the type, or a null type all fall through
        // to 0.
        if (isText() && text != null) {
            return text.getBytes(StandardCharsets.UTF_8).length;
        } else if (isBinary() && binaryData != null) {
            return binaryData.length;
        }
        return 0;
    }
    
    /**
     * 消息是否为空
     * @return 消息是否为空
     */
    public boolean isEmpty() {
        Object result = PatchProxy.apply(this, AegonWebSocketMessage.class, "5");
        if (result != PatchProxyResult.class) {
            return (boolean) result;
        }
        // True both for a zero-length payload and for a message whose payload or type is missing,
        // since size returns 0 in each case.
        return size() == 0;
    }
    
    @NonNull
    @Override
    public String toString() {
        Object result = PatchProxy.apply(this, AegonWebSocketMessage.class, "6");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Any non-text message, including one with a null type, is printed as binary with its byte
        // size. Text is printed whole, with no truncation.
        if (isText()) {
            return "TextMessage{text='" + (text == null ? "null" : text) + "'}";
        } else {
            return "BinaryMessage{size=" + size() + "}";
        }
    }

    public long getRecvTimestampMs() {
        return recvTimestampMs;
    }

    public void setRecvTimestampMs(long recvTimestampMs) {
        this.recvTimestampMs = recvTimestampMs;
    }

    public AegonWebSocketMessageCallback getCallback() {
        return callback;
    }

    /**
     * messageId has no other setter, so it is only ever set here together with its callback.
     */
    public void setCallback(@NonNull String messageId,@NonNull AegonWebSocketMessageCallback callback) {
        this.messageId = messageId;
        this.callback = callback;
    }

    public String getMessageId() {
        return messageId;
    }
}
