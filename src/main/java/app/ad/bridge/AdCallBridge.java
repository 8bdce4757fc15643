package app.ad.bridge;

import f0.a_2;

import app.jsbridge.BridgeApi;
import bridge.BridgeCallback;

import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import app.ad.call.AdCallMessage;

public interface AdCallBridge extends BridgeApi {

    @a_2
    @Override
    String getSceneName();
    
    /**
     * Single entry point with no Activity; KwaiAdScene names this interface "KwaiAd".
     */
    @BridgeMethod("callAdBridge")
    void callAdBridge(
            @BridgeParam @a_2 AdCallMessage msg, @a_2 BridgeCallback<Object> callback
    );

}
