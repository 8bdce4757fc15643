// Stands in for the IM SDK's message sync manager (not served by any registry): asks the IM server
// for the messages since the last session sync over the signal link (no IM server answers here).
package imbiz;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import io.reactivex.Observable;

import offset.SessionSyncOffsets;
import proto2.SyncProtos;
import result.EmptyResult;

public final class MessageSyncManager {
    private static final BizDispatcher<MessageSyncManager> DISPATCHER = new BizDispatcher<MessageSyncManager>() {
        @Override
        public MessageSyncManager create(String bizType) {
            return new MessageSyncManager(bizType);
        }
    };

    private final String subBiz;

    private MessageSyncManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static MessageSyncManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** Sends the sync request when subscribed; emits once it is sent. */
    public Observable<EmptyResult> sync() {
        return Observable.fromCallable(() -> {
            SyncProtos.SyncCookie cookie = new SyncProtos.SyncCookie();
            cookie.syncOffset = SessionSyncOffsets.getOffset(subBiz);
            KwaiSignalManager.getInstance(subBiz).sendAsync("Message.Sync", null,
                    MessageNano.toByteArray(cookie), 10000, null);
            return new EmptyResult();
        });
    }
}
