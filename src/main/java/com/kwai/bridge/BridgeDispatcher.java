package com.kwai.bridge;

import callbacks.BridgeCallback;

import wrappers.RequestWrapper;

/**
 * Dispatches a bridge call that the network optimizer makes for a page request to the registered
 * bridge modules (BridgeManager); the request's config is the call's context.
 */
public final class BridgeDispatcher {
    private BridgeDispatcher() {
    }

    public static void dispatch(RequestWrapper request, String moduleName, String functionName, String arguments, BridgeCallback<Object> callback) {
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
