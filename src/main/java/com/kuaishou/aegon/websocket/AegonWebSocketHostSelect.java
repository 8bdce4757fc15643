package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket主机选择接口回调
 */
@Keep
public interface AegonWebSocketHostSelect {
    
    /**
     * 获取主机地址
     * 
     * @param originalHost 原始主机地址
     * @return 要使用的主机地址
     */
    @Keep
    String getHost(@NonNull String originalHost);
    
    /**
     * 主机切换通知
     *
     * @param originalHost 原始主机地址
     * @param lastHost 上次使用的主机地址
     */
    @Keep
    boolean switchHost(@NonNull String originalHost, String lastHost);
}
