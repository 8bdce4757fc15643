/*
 * Contract for a handler identified by a key. It runs actions asynchronously or synchronously,
 * reports through a callback, and has a destroy hook.
 */
package bridge.js;

import androidx.annotation.NonNull;

public interface BridgeHandler {

    @NonNull
    String getKey();

    void invoke(String action, @NonNull BridgeCallback callback);

    <T> T invokeSync(String action, Class<T> clazz,@NonNull BridgeCallback callback);

    void onDestroy();

}
