/*
 * Answers the bridge's "social" IM calls in two ways. The link state is read synchronously, and
 * the two group queries go through GroupManager for the request's sub-business, with Answer
 * relaying the result. Every other call passes handOn a plugin class, the bridge interface its
 * loaded object must implement, and a lambda that forwards the same context, params and callback.
 * Each such call starts its own plugin load.
 */
package chat.social;

import android.content.Context;

import androidx.core.util.Consumer;

import com.kwai.chat.sdk.signal.SignalClient;

import java.util.Collections;
import java.util.List;

import app.factory.Readiness;
import app.messagegroup.share.MessageGroupPlugin;
import app.messagegroup.share.MessagePlugin;
import bridge.BridgeCallback;
import callback.ValueCallback;
import entity.GroupInfo;
import entity.GroupMember;
import im.group.GroupManager;
import im.plugin.IMPluginManager;
import route.RouteDefinition;
import socialparams.BottomSkipToastParams;
import socialparams.DeleteConversationParams;
import socialparams.EmotionMessageParams;
import socialparams.EmotionReactionDetailsParams;
import socialparams.GreetToFriendParams;
import socialparams.GroupInfoListParams;
import socialparams.GroupMemberInfoParams;
import socialparams.GroupOnlineStatusParams;
import socialparams.HalfChatBottomEntryParams;
import socialparams.MuteGroupMemberParams;
import socialparams.RemoveEmotionReactionParams;
import socialparams.SearchMessageInChatParams;
import socialparams.SearchMessageParams;
import socialparams.SupplementMessagesParams;
import socialparams.UserOnlineStatusParams;

/**
 * The IM calls of the "social" namespace. The link state and the group queries come from the
 * program's IM classes (the signal client, GroupManager); the rest is the IM plugin's work, so
 * each of those loads the plugin and hands the call on to it when it serves that bridge api.
 */
public class ImSocialBridgeImpl implements MessageApi, GroupMemberApi, OnlineStatusApi, BlacklistApi, ConnectStateApi {

    /** Error code for a call that the loaded IM plugin does not serve. */
    public static final int ERROR_NOT_SERVED = -2;

    @Override
    public String getModuleName() {
        // The module name comes from the MessageApiKt helper applied to this object, not from a
        // literal here.
        return MessageApiKt.getModuleName(this);
    }

    @Override
    public void imConnectState(Context context, BridgeCallback<Object> bridgeCallback) {
        // The state is read once at call time; the page gets a snapshot, not updates.
        boolean connected = SignalClient.getInstance().isConnected();
        // This always answers with onSuccess and a one-entry map such as {"state":"disconnected"}.
        bridgeCallback.onSuccess(Collections.singletonMap("state", connected ? "connected" : "disconnected"));
    }

    @Override
    public void getGroupInfoList(Context context, GroupInfoListParams params, BridgeCallback<Object> bridgeCallback) {
        // A GroupManager is chosen by params.subBiz; groupIds and onlyLocal pass through
        // unchanged, and Answer forwards the list or the error as given.
        GroupManager.forApp(params.subBiz).getGroupInfoList(params.groupIds, params.onlyLocal,
                new Answer<List<GroupInfo>>(bridgeCallback));
    }

    @Override
    public void getGroupMemberInfo(Context context, GroupMemberInfoParams params, BridgeCallback<Object> bridgeCallback) {
        // Same route as the list query, for the one member given by groupId and userId.
        GroupManager.forApp(params.subBiz).getGroupMember(params.groupId, params.userId,
                new Answer<GroupMember>(bridgeCallback));
    }

    @Override
    public void muteGroupMember(Context context, MuteGroupMemberParams params, BridgeCallback<Object> bridgeCallback) {
        // This is the only call loaded from MessageGroupPlugin, and the loaded object must
        // implement GroupMemberApi, not the class handing it on.
        handOn(MessageGroupPlugin.class, GroupMemberApi.class, "muteGroupMember", bridgeCallback,
                api -> api.muteGroupMember(context, params, bridgeCallback));
    }

    @Override
    public void fetchEmotionReactionDetails(Context context, EmotionReactionDetailsParams params, BridgeCallback<Object> bridgeCallback) {
        // For this and the message calls below, the MessagePlugin object must implement MessageApi
        // or the page gets ERROR_NOT_SERVED.
        handOn(MessagePlugin.class, MessageApi.class, "fetchEmotionReactionDetails", bridgeCallback,
                api -> api.fetchEmotionReactionDetails(context, params, bridgeCallback));
    }

    @Override
    public void greetToFriend(Context context, GreetToFriendParams params, BridgeCallback<Object> bridgeCallback) {
        // The name string only labels the error text, so it must match the method for that text to
        // point at the right call.
        handOn(MessagePlugin.class, MessageApi.class, "greetToFriend", bridgeCallback,
                api -> api.greetToFriend(context, params, bridgeCallback));
    }

    @Override
    public void needSupplementMessages(Context context, SupplementMessagesParams params, BridgeCallback<Object> bridgeCallback) {
        // This shares SupplementMessagesParams with supplementMessages but is a separate plugin
        // method with its own name.
        handOn(MessagePlugin.class, MessageApi.class, "needSupplementMessages", bridgeCallback,
                api -> api.needSupplementMessages(context, params, bridgeCallback));
    }

    @Override
    public void removeEmotionReaction(Context context, RemoveEmotionReactionParams params, BridgeCallback<Object> bridgeCallback) {
        // The callback is handed to the plugin as is, so the plugin alone decides when and how the
        // page is answered.
        handOn(MessagePlugin.class, MessageApi.class, "removeEmotionReaction", bridgeCallback,
                api -> api.removeEmotionReaction(context, params, bridgeCallback));
    }

    @Override
    public void searchMessage(Context context, SearchMessageParams params, BridgeCallback<Object> bridgeCallback) {
        // This searches messages in general; searchMessageInChat below is the in-chat form.
        handOn(MessagePlugin.class, MessageApi.class, "searchMessage", bridgeCallback,
                api -> api.searchMessage(context, params, bridgeCallback));
    }

    @Override
    public void searchMessageInChat(Context context, SearchMessageInChatParams params, BridgeCallback<Object> bridgeCallback) {
        // The params are passed through without being read here.
        handOn(MessagePlugin.class, MessageApi.class, "searchMessageInChat", bridgeCallback,
                api -> api.searchMessageInChat(context, params, bridgeCallback));
    }

    @Override
    public void sendIMEmotionMessage(Context context, EmotionMessageParams params, BridgeCallback<Object> bridgeCallback) {
        // Nothing in this class reads the message it carries; the plugin sends it.
        handOn(MessagePlugin.class, MessageApi.class, "sendIMEmotionMessage", bridgeCallback,
                api -> api.sendIMEmotionMessage(context, params, bridgeCallback));
    }

    @Override
    public void showHalfChatBottomEntry(Context context, HalfChatBottomEntryParams params, BridgeCallback<Object> bridgeCallback) {
        // A UI call, run on the UI scheduler because handOn switches to it before forwarding.
        handOn(MessagePlugin.class, MessageApi.class, "showHalfChatBottomEntry", bridgeCallback,
                api -> api.showHalfChatBottomEntry(context, params, bridgeCallback));
    }

    @Override
    public void supplementMessages(Context context, SupplementMessagesParams params, BridgeCallback<Object> bridgeCallback) {
        // This is the second of the two calls that take SupplementMessagesParams.
        handOn(MessagePlugin.class, MessageApi.class, "supplementMessages", bridgeCallback,
                api -> api.supplementMessages(context, params, bridgeCallback));
    }

    @Override
    public void deleteConversation(Context context, DeleteConversationParams params, BridgeCallback<Object> bridgeCallback) {
        // Although this is a conversation call, it is checked against OnlineStatusApi, so the
        // plugin object must implement that interface for it to go through.
        handOn(MessagePlugin.class, OnlineStatusApi.class, "deleteConversation", bridgeCallback,
                api -> api.deleteConversation(context, params, bridgeCallback));
    }

    @Override
    public void getGroupOnlineStatus(Context context, GroupOnlineStatusParams params, BridgeCallback<Object> bridgeCallback) {
        // Checked against OnlineStatusApi, like the user query below.
        handOn(MessagePlugin.class, OnlineStatusApi.class, "getGroupOnlineStatus", bridgeCallback,
                api -> api.getGroupOnlineStatus(context, params, bridgeCallback));
    }

    @Override
    public void getUserOnlineStatus(Context context, UserOnlineStatusParams params, BridgeCallback<Object> bridgeCallback) {
        // Checked against OnlineStatusApi; params go through unchanged.
        handOn(MessagePlugin.class, OnlineStatusApi.class, "getUserOnlineStatus", bridgeCallback,
                api -> api.getUserOnlineStatus(context, params, bridgeCallback));
    }

    @Override
    public void showBottomSkipToast(Context context, BottomSkipToastParams params, BridgeCallback<Object> bridgeCallback) {
        // Checked against BlacklistApi, like the dialog call below.
        handOn(MessagePlugin.class, BlacklistApi.class, "showBottomSkipToast", bridgeCallback,
                api -> api.showBottomSkipToast(context, params, bridgeCallback));
    }

    @Override
    public void showIMAddBlackListDialog(Context context, BridgeCallback<Object> bridgeCallback) {
        // This takes no params, so only the context and the callback are handed on.
        handOn(MessagePlugin.class, BlacklistApi.class, "showIMAddBlackListDialog", bridgeCallback,
                api -> api.showIMAddBlackListDialog(context, bridgeCallback));
    }

    /**
     * Loads the IM plugin (installing it first when needed) and, on the main thread, runs the call
     * on it when it serves the bridge api; a failed load or a plugin that doesn't serve it answers
     * the page with an error.
     */
    private static <P extends Readiness, A> void handOn(Class<P> plugin, Class<A> api, String name,
                                                        BridgeCallback<Object> callback, Consumer<A> call) {
        // observeOn puts both the success and the error lambda on the UI scheduler. A failed load
        // answers code -1 with String.valueOf of the error's message, so an error without a
        // message sends "null".
        IMPluginManager.loadPluginObservable(plugin).observeOn(RouteDefinition.uiScheduler).subscribe(loaded -> {
            // The cast happens only after isInstance, so a plugin of the wrong shape never throws
            // here.
            if (api.isInstance(loaded)) {
                call.accept(api.cast(loaded));
            } else {
                // For example, name "searchMessage" gives code -2 and "the im plugin does not
                // serve social.searchMessage".
                callback.onError(ERROR_NOT_SERVED, "the im plugin does not serve social." + name);
            }
        }, error -> callback.onError(-1, String.valueOf(error.getMessage())));
    }

    /** Gives an IM request's value, or its error, to the page. */
    private static final class Answer<T> implements ValueCallback<T> {
        /**
         * This is the page's callback that every IM result is forwarded to.
         */
        private final BridgeCallback<Object> callback;

        Answer(BridgeCallback<Object> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T value) {
            // The value is forwarded without being wrapped or converted, e.g. a list of GroupInfo
            // as received.
            callback.onSuccess(value);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // The IM layer's code and message reach the page unchanged.
            callback.onError(errorCode, errorMessage);
        }
    }
}
