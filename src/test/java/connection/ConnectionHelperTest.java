/*
 * Wraps a Connection that records every call made on it, then checks that the ConnectionHelper
 * methods for connect, listener, message, event and disconnect call none of its methods.
 */
package connection;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import service.ServiceHolder;

public class ConnectionHelperTest {

    @Test
    public void helpersLeaveTheConnectionUntouched() {
        // Each Connection method appends its name here, so any call would leave an entry.
        List<String> calls = new ArrayList<>();
        Connection connection = new Connection() {
            @Override public void onMessage(String msg) { calls.add("onMessage " + msg); }
            @Override public void onEvent(String event) { calls.add("onEvent " + event); }
            @Override public void onDisconnect() { calls.add("onDisconnect"); }
            @Override public void release() { calls.add("release"); }
            @Override public void setListener(ServiceHolder holder) { calls.add("setListener"); }
        };

        ConnectionHelper.connect(connection);
        ConnectionHelper.attachListener(connection, new ServiceHolder());
        ConnectionHelper.sendMessage(connection, "hi");
        ConnectionHelper.sendEvent(connection, "e");
        ConnectionHelper.disconnect(connection);

        // Empty list: none of the five helper calls reached the connection.
        assertTrue(calls.isEmpty());
    }
}
