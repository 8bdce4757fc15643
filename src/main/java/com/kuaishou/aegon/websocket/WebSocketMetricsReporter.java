package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

/** Receives connection metrics from the native WebSocket client. */
@Keep
public interface WebSocketMetricsReporter {
}
