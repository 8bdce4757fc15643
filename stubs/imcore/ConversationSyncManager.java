// Stands in for the IM SDK's conversation sync manager (not served by any registry): it asks the
// IM server for missing messages and session pages over the signal link (no IM server answers
// here), and stores the conversations a session sync delivers.
package imcore;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import java.util.List;

import imsdk.ImPacket;
import logging.KwaiLogger;
import offset.SessionSyncOffsets;
import proto2.ImBasic;
import proto2.ImMessage;
import proto2.SessionProtos;
import storage.ImDatabase;
import tracker.PageTrackerCache;

public final class ConversationSyncManager {
    private static final BizDispatcher<ConversationSyncManager> DISPATCHER = new BizDispatcher<ConversationSyncManager>() {
        @Override
        public ConversationSyncManager create(String bizType) {
            return new ConversationSyncManager(bizType);
        }
    };

    private static final int REQUEST_TIMEOUT_MS = 10000;

    private final String subBiz;

    private ConversationSyncManager(String subBiz) {
        this.subBiz = subBiz;
    }

    public static ConversationSyncManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** Asks for up to count messages of a conversation between maxSeq and seq. */
    public void pullOld(long seq, long maxSeq, String targetId, int targetType, int count) {
        ImMessage.PullOldRequest request = new ImMessage.PullOldRequest();
        request.target = new ImMessage.ChatTarget();
        request.target.targetId = targetId;
        request.target.targetType = targetType;
        request.minSeq = maxSeq;
        request.maxSeq = seq;
        request.count = count;
        KwaiSignalManager.getInstance(subBiz).sendAsync("Message.PullOld", null,
                MessageNano.toByteArray(request), REQUEST_TIMEOUT_MS, null);
    }

    /** Sends the next session list request and waits for its page: null when none comes. */
    public ImPacket requestSessionSync() {
        ImBasic.LongFieldMessage cookie = new ImBasic.LongFieldMessage();
        cookie.value = SessionSyncOffsets.getOffset(subBiz);
        ImMessage.SessionListRequest request = new ImMessage.SessionListRequest();
        request.syncCookie = cookie;
        request.syncType = SessionSyncOffsets.getSyncType(subBiz);
        return KwaiSignalManager.getInstance(subBiz).sendSync("Message.Session", null,
                MessageNano.toByteArray(request), REQUEST_TIMEOUT_MS);
    }

    /** Stores the synced conversations of one category and moves their seq records forward. */
    public void onSessionsSynced(List<SessionProtos.SessionProto> sessions, boolean fromSync,
            int categoryId, boolean notify) {
        if (sessions == null) {
            return;
        }
        PageTrackerStore store = PageTrackerStore.getInstance(subBiz);
        for (SessionProtos.SessionProto session : sessions) {
            if (session == null || session.target == null) {
                continue;
            }
            ImDatabase.getInstance(subBiz).saveSession(session);
            PageTrackerCache record = store.get(session.target.targetId, session.target.targetType);
            if (record == null) {
                record = new PageTrackerCache(session.target.targetId, session.target.targetType);
            }
            record.setMaxSeq(Math.max(record.getMaxSeq(), session.maxSeq));
            record.setReadSeq(Math.max(record.getReadSeq(), session.readSeq));
            store.save(record);
        }
        KwaiLogger.info("ConversationSyncManager", "category " + categoryId + " synced "
                + sessions.size() + " sessions");
    }
}
