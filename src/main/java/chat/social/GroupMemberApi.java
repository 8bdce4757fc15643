/*
 * Declares three group bridge calls with the same shape: a Context, a @BridgeParam object of a
 * call-specific type and a BridgeCallback<Object>. Each returns void, so any result can only come
 * back through the callback.
 */
package chat.social;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import socialparams.GroupInfoListParams;
import socialparams.GroupMemberInfoParams;
import socialparams.MuteGroupMemberParams;

public interface GroupMemberApi extends BridgeApi {
    @BridgeMethod("getGroupInfoList")
    void getGroupInfoList(@NotNull Context context, @BridgeParam @NotNull GroupInfoListParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("getGroupMemberInfo")
    void getGroupMemberInfo(@NotNull Context context, @BridgeParam @NotNull GroupMemberInfoParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @Override
    @NotNull
    String getModuleName();

    @BridgeMethod("muteGroupMember")
    void muteGroupMember(@NotNull Context context, @BridgeParam @NotNull MuteGroupMemberParams params, @NotNull BridgeCallback<Object> bridgeCallback);
}
