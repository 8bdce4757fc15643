/*
 * Checks a WebSocket client whose native instance has been destroyed. It reports CLOSED and
 * refuses everything: sends and close return false, the response is null and the send-queue size
 * is -1.
 */
package com.kuaishou.aegon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.kuaishou.aegon.websocket.AegonWebSocketClient;
import com.kuaishou.aegon.websocket.AegonWebSocketImpl;

import org.junit.Test;

public class AegonWebSocketTest {

    @Test
    public void clientWithoutNativeInstanceIsClosedAndRefusesToSend() {
        // nativePtr 0 is what create() leaves after destroy(): no native call may be made.
        AegonWebSocketImpl client = new AegonWebSocketImpl();
        client.destroy();
        assertEquals(AegonWebSocketClient.State.CLOSED, client.getState());
        assertFalse(client.sendText("echo"));
        assertFalse(client.sendBinary(new byte[] {1}));
        assertFalse(client.close());
        assertNull(client.getResponse());
        assertEquals(-1L, client.getSendQueueDataSize());
    }
}
