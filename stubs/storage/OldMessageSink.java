// Stands in for the IM SDK's message store (not served by any registry): per business, the
// messages received, pulled or sent, in memory, one per conversation and seq (or per sender and
// client seq while a sent message has no seq yet).
package storage;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.msg.KwaiMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OldMessageSink {
    private static final BizDispatcher<OldMessageSink> DISPATCHER = new BizDispatcher<OldMessageSink>() {
        @Override
        public OldMessageSink create(String bizType) {
            return new OldMessageSink();
        }
    };

    private final Map<String, KwaiMessage> messages = new LinkedHashMap<>();
    private long nextRowId = 1;

    public static OldMessageSink getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    private static String keyOf(KwaiMessage message) {
        return message.getSeq() > 0
                ? message.getTargetType() + "_" + message.getTarget() + "#" + message.getSeq()
                : message.getSender() + "_" + message.getClientSeq();
    }

    /** Stores a new message: its row id, or -1 when it is null or already stored. */
    public synchronized long insert(KwaiMessage message, String extra, boolean notify) {
        if (message == null || messages.containsKey(keyOf(message))) {
            return -1;
        }
        messages.put(keyOf(message), message);
        return nextRowId++;
    }

    /** Stores or replaces a message; false for null. */
    public synchronized boolean save(KwaiMessage message, boolean isFile) {
        if (message == null) {
            return false;
        }
        messages.put(keyOf(message), message);
        return true;
    }

    public void onMessagesPulled(List<? extends KwaiMessage> pulled) {
        for (KwaiMessage message : pulled) {
            insert(message, null, false);
        }
    }

    /** The stored messages of a conversation, in the order they came. */
    public synchronized List<KwaiMessage> getMessages(String target, int targetType) {
        List<KwaiMessage> result = new ArrayList<>();
        for (KwaiMessage message : messages.values()) {
            if (message.getTargetType() == targetType && target != null
                    && target.equals(message.getTarget())) {
                result.add(message);
            }
        }
        return result;
    }
}
