// Stands in for the IM SDK's log event keys (LogConstants.LogEventKey; not served by any
// registry): the keys of the TCP-link message-send events, each named by its constant.
package com.kwai.chat.sdk.logreport.config;

public enum LogConstants$LogEventKey {
    IMSDK_TCPLINK_MESSAGESEND_SUCCESS,
    IMSDK_TCPLINK_MESSAGESEND_FAILED;

    public String getEventKey() {
        return name();
    }
}
