/*
 * String lookup and storage host. It resolves keys by scope or by DataKey, reads a value with a
 * default, and stores an object with a BridgeCallback. It also holds one StringCallback listener.
 */
package app.host;

import app.callback7.StringCallback;
import app.factory.Readiness;
import bridge.BridgeCallback;
import keys.DataKey;
import keys.KeyScope;

public interface TextHost extends Readiness{
    void setListener(StringCallback listener);
    String resolveKey(String scope, KeyScope key);
    String getKey(DataKey key);
    String getValue(String key, String defVal);
    void putData(String key,  Object value, BridgeCallback<Object> callback);
}
