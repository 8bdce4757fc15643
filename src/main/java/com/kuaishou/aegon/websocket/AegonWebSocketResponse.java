package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

/** The handshake response of a WebSocket connection, created by the native client. */
@Keep
public class AegonWebSocketResponse {
}
