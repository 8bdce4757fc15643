package com.kwai.bridge;

import callbacks.BridgeCallback;

import bridgecore.BridgeContext;

/**
 * Dispatches a bridge call (a page request of the network optimizer, or NSR content's call) to
 * the registered bridge modules (BridgeManager), in the given bridge context.
 */
public final class BridgeDispatcher {
    private BridgeDispatcher() {
    }

    public static void dispatch(BridgeContext request, String moduleName, String functionName, String arguments, BridgeCallback<Object> callback) {
        BridgeManager.instance.invoke(request, moduleName, functionName, arguments, new bridgecore.BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage, null);
            }
        });
    }
}
