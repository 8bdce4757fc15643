/*
 * Bridge contract with one method callable from JavaScript, callAdBridge, which takes a non-null
 * AdCallMessage payload and answers through the callback.
 */
package app.ad.bridge;

import androidx.annotation.NonNull;

import app.jsbridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import app.ad.call.AdCallMessage;

public interface AdCallBridge extends BridgeApi {

    @NonNull
    @Override
    String getSceneName();
    
    @BridgeMethod("callAdBridge")
    void callAdBridge(
            @BridgeParam @NonNull AdCallMessage msg, @NonNull BridgeCallback<Object> callback
    );

}
