// Stands in for the IM SDK's conversation refresher (not served by any registry): asks the IM
// server for a conversation's latest state over the signal link (no IM server answers here).
package imbiz;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.KwaiConversation;
import com.google.protobuf.nano.MessageNano;

import io.reactivex.Observable;

import proto2.ImMessage;
import result.EmptyResult;

public final class ConversationManager {
    private static final BizDispatcher<ConversationManager> DISPATCHER = new BizDispatcher<ConversationManager>() {
        @Override
        public ConversationManager create(String bizType) {
            return new ConversationManager(bizType);
        }
    };

    private final String subBiz;

    private ConversationManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** Sends the refresh request when subscribed; emits once it is sent. */
    public Observable<EmptyResult> refresh(final KwaiConversation conversation) {
        return Observable.fromCallable(() -> {
            ImMessage.ChatTarget target = new ImMessage.ChatTarget();
            target.targetId = conversation.target;
            target.targetType = conversation.targetType;
            KwaiSignalManager.getInstance(subBiz).sendAsync("Session.Get", null,
                    MessageNano.toByteArray(target), 10000, null);
            return new EmptyResult();
        });
    }
}
