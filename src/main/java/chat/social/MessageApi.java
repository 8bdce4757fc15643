/*
 * Declares eight message bridge calls with the same shape: a Context, a @BridgeParam object of a
 * call-specific type and a BridgeCallback<Object>. All return void, so results reach the caller
 * only through the callback. In every method the @BridgeMethod string equals the Java method name,
 * so rename both together. MessageApiKt supplies "social" as the module name.
 */
package chat.social;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import bridge.BridgeApi;
import bridge.BridgeCallback;
import bridgeannotation.BridgeMethod;
import bridgeannotation.BridgeParam;

import socialparams.EmotionMessageParams;
import socialparams.EmotionReactionDetailsParams;
import socialparams.GreetToFriendParams;
import socialparams.HalfChatBottomEntryParams;
import socialparams.RemoveEmotionReactionParams;
import socialparams.SearchMessageInChatParams;
import socialparams.SearchMessageParams;
import socialparams.SupplementMessagesParams;

public interface MessageApi extends BridgeApi {
    @BridgeMethod("fetchEmotionReactionDetails")
    void fetchEmotionReactionDetails(@NotNull Context context, @BridgeParam @NotNull EmotionReactionDetailsParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("greetToFriend")
    void greetToFriend(@NotNull Context context, @BridgeParam @NotNull GreetToFriendParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @Override
    @NotNull
    String getModuleName();

    /**
     * Takes the same SupplementMessagesParams type as supplementMessages below, so a change to
     * that class affects both calls.
     */
    @BridgeMethod("needSupplementMessages")
    void needSupplementMessages(@NotNull Context context, @BridgeParam @NotNull SupplementMessagesParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("removeEmotionReaction")
    void removeEmotionReaction(@NotNull Context context, @BridgeParam @NotNull RemoveEmotionReactionParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("searchMessage")
    void searchMessage(@NotNull Context context, @BridgeParam @NotNull SearchMessageParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("searchMessageInChat")
    void searchMessageInChat(@NotNull Context context, @BridgeParam @NotNull SearchMessageInChatParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("sendIMEmotionMessage")
    void sendIMEmotionMessage(@NotNull Context context, @BridgeParam @NotNull EmotionMessageParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    /**
     * Deprecated in favour of IMUIBridgeModule.showBottomSkipToast. The showBottomSkipToast
     * declared by BlacklistApi in this package takes BottomSkipToastParams, not
     * HalfChatBottomEntryParams, so callers who switch must build the other params type.
     */
    @BridgeMethod("showHalfChatBottomEntry")
    @kotlin.Deprecated(replaceWith = @kotlin.ReplaceWith(expression = "IMUIBridgeModule.showBottomSkipToast(varThree)", imports = {}), message = "该方法已废弃，使用IMUIBridgeModule.showBottomSkipToast方法替换")
    void showHalfChatBottomEntry(@NotNull Context context, @BridgeParam @NotNull HalfChatBottomEntryParams params, @NotNull BridgeCallback<Object> bridgeCallback);

    @BridgeMethod("supplementMessages")
    void supplementMessages(@NotNull Context context, @BridgeParam @NotNull SupplementMessagesParams params, @NotNull BridgeCallback<Object> bridgeCallback);
}
