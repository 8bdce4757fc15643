package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

/** WebSocket close codes passed to and from the native client. */
@Keep
public enum AegonWebSocketErrorCode {
    CODE_NORMAL(1000);

    private final int code;

    AegonWebSocketErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
