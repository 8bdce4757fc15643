/*
 * Declares callbacks for an incoming message, an event and a disconnect, plus release and setting
 * a ServiceHolder listener.
 */
package connection;

import androidx.annotation.NonNull;

import service.ServiceHolder;

public interface Connection {
    void onMessage(String msg);
    
    void onEvent( String event);
    
    void onDisconnect();
    
    void release();
    
    void setListener(@NonNull ServiceHolder holder);
    
}
