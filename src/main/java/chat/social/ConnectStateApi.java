/*
 * Declares one bridge call, imConnectState, which takes only a Context and answers through its
 * BridgeCallback; ConnectStateApiKt supplies "social" as the module name.
 */
package chat.social;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;

public interface ConnectStateApi extends BridgeApi {
    @BridgeMethod("imConnectState")
    void imConnectState(@NotNull Context context, @NotNull BridgeCallback<Object> bridgeCallback);

    @Override
    @NotNull
    String getModuleName();
}
