/*
 * Declares a bridge interface for the "social" module (the name BlacklistApiKt returns) with two
 * void calls that answer through a BridgeCallback: showBottomSkipToast, which takes a params
 * object, and showIMAddBlackListDialog, which takes only a Context.
 */
package chat.social;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import socialparams.BottomSkipToastParams;

public interface BlacklistApi extends BridgeApi {
    @Override
    @NotNull
    String getModuleName();

    @BridgeMethod("showBottomSkipToast")
    void showBottomSkipToast(@NotNull Context context, @BridgeParam @NotNull BottomSkipToastParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("showIMAddBlackListDialog")
    void showIMAddBlackListDialog(@NotNull Context context, @NotNull BridgeCallback<Object> bridgeCallback);
}
