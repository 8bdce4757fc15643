// Stands in for the IM SDK's sync store (not served by any registry): per business, whose IM
// database is used (null: the main business), the last sync sequence (0 until a sync stores one)
// and the conversations the session syncs delivered, by target type and id.
package storage;

import android.content.Context;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import proto2.SessionProtos;

public class ImDatabase {
    private static final BizDispatcher<ImDatabase> DISPATCHER = new BizDispatcher<ImDatabase>() {
        @Override
        public ImDatabase create(String bizType) {
            return new ImDatabase();
        }
    };

    /** The business type that UserImDatabase.getInstance is given. */
    public String userId;

    private volatile long syncSeq;

    /** The synced conversations, keyed "type_id". */
    public final Map<String, SessionProtos.SessionProto> sessions = new ConcurrentHashMap<>();

    public static ImDatabase getInstance(Context context) {
        return DISPATCHER.get(null);
    }

    public static ImDatabase getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public long getSyncSeq() {
        return syncSeq;
    }

    public void saveSession(SessionProtos.SessionProto session) {
        if (session != null && session.target != null) {
            sessions.put(session.target.targetType + "_" + session.target.targetId, session);
        }
    }

    public int getSessionCount() {
        return sessions.size();
    }

    /** Drops the synced conversations and the sync sequence. */
    public void clear() {
        sessions.clear();
        syncSeq = 0;
    }

    /** The conversations that the conversation manager holds, by target key. */
    public final Map<String, com.kwai.imsdk.KwaiConversation> conversations = new ConcurrentHashMap<>();

    public void saveConversations(java.util.List<com.kwai.imsdk.KwaiConversation> list) {
        for (com.kwai.imsdk.KwaiConversation conversation : list) {
            if (conversation != null) {
                conversations.put(conversation.targetType + "_" + conversation.target, conversation);
            }
        }
    }
}
