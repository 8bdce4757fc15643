/*
 * Passes a native call to BridgeManager and adapts its two-argument error callback to the caller's
 * three-argument one.
 */
package com.kwai.bridge;

import bridgecore.BridgeContext;

/** Calls a registered bridge method (namespace.name with JSON params) from native code. */
public final class BridgeInvoker {
    private BridgeInvoker() {
    }

    public static void invoke(BridgeContext context, String namespace, String name, String params,
                              final bridgeapi.BridgeCallback<Object> callback) {
        BridgeManager.instance.invoke(context, namespace, name, params, new bridgecore.BridgeCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // bridgecore's error carries no extra value, so null fills that slot.
                callback.onError(errorCode, errorMessage, null);
            }
        });
    }
}
