/*
 * Declares three bridge calls: delete a conversation, and read group or user online status. Each
 * takes a Context, a typed @BridgeParam object and a BridgeCallback<Object>, and returns void, so
 * any result comes only through that callback. OnlineStatusApiKt gives the module name "social".
 */
package chat.social;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import socialparams.DeleteConversationParams;
import socialparams.GroupOnlineStatusParams;
import socialparams.UserOnlineStatusParams;

public interface OnlineStatusApi extends BridgeApi {
    @BridgeMethod("deleteConversation")
    void deleteConversation(@NotNull Context context, @BridgeParam @NotNull DeleteConversationParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("getGroupOnlineStatus")
    void getGroupOnlineStatus(@NotNull Context context, @BridgeParam @NotNull GroupOnlineStatusParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @Override
    @NotNull
    String getModuleName();

    @BridgeMethod("getUserOnlineStatus")
    void getUserOnlineStatus(@NotNull Context context, @BridgeParam @NotNull UserOnlineStatusParams params, @NotNull BridgeCallback<Object> bridgeCallback);
}
