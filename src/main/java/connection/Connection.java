package connection;

import f0.a_2;

import service.ServiceHolder;

/**
 * Callbacks for one connection; setListener binds the service holder that receives them.
 */
public interface Connection {
    void onMessage(String msg);
    
    void onEvent( String event);
    
    void onDisconnect();
    
    void release();
    
    void setListener(@a_2 ServiceHolder holder);
    
}
