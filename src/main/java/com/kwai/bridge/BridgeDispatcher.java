package com.kwai.bridge;

import callbacks.BridgeCallback;

import wrappers.RequestWrapper;

/**
 * Dispatches a bridge call that the network optimizer makes for a page request. No bridge module
 * takes calls from a request context here, so each call ends in the not-found error.
 */
public final class BridgeDispatcher {
    private BridgeDispatcher() {
    }

    public static void dispatch(RequestWrapper request, String moduleName, String functionName, String arguments, BridgeCallback<Object> callback) {
        callback.onError(BridgeManager.ERROR_NOT_FOUND, "no bridge " + moduleName + "." + functionName + " for a request", null);
    }
}
