/*
 * Gathers static methods that each take a Connection, some also a message, an event string or a
 * ServiceHolder; every body is empty, so each call returns without effect.
 */
package connection;

import androidx.annotation.NonNull;

import service.ServiceHolder;

public final class ConnectionHelper {
    public static void sendMessage(Connection connection, String msg) {
    }
    
    public static void attachListener(@NonNull Connection connection, ServiceHolder listener) {
    }
    
    public static void connect(Connection connection) {
    }
    
    public static void disconnect(Connection connection) {
    }
    
    public static void sendEvent(Connection connection, String s) {
    }
}
