// Stands in for the IM SDK's message cache of one conversation (not served by any registry): the
// messages by key (sender and client seq); flush() rebuilds the lists the chat reads, highest seq
// first: all messages, those that are no placeholder (hollow), and the seq index.
package core;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import seq.SeqEntry;

public class MessageCache {
    private final Map<String, KwaiMessage> messages = new LinkedHashMap<>();

    public final Set<String> messageKeys = new CopyOnWriteArraySet<>();
    public volatile List<KwaiMessage> sortedMessages = Collections.emptyList();
    public volatile List<KwaiMessage> noHollowMessages = Collections.emptyList();
    public final SeqIndex seqIndex = new SeqIndex();

    public static String keyOf(KwaiMessage message) {
        return message.getSender() + "_" + message.getClientSeq();
    }

    /** Adds a message, or replaces the cached one of the same key when replace is set. */
    public synchronized void put(KwaiMessage message, boolean flushNow, boolean replace) {
        String key = keyOf(message);
        if (replace || !messages.containsKey(key)) {
            messages.put(key, message);
            messageKeys.add(key);
        }
        if (flushNow) {
            flush();
        }
    }

    public synchronized void remove(KwaiMessage message, boolean flushNow) {
        String key = keyOf(message);
        messages.remove(key);
        messageKeys.remove(key);
        if (flushNow) {
            flush();
        }
    }

    public synchronized void flush() {
        List<KwaiMessage> sorted = new ArrayList<>(messages.values());
        Collections.sort(sorted, (a, b) -> Long.compare(b.getSeq(), a.getSeq()));
        List<KwaiMessage> noHollow = new ArrayList<>();
        List<SeqEntry> entries = new ArrayList<>();
        for (KwaiMessage message : sorted) {
            if (!message.isPlaceHolderMsg()) {
                noHollow.add(message);
            }
            entries.add(new SeqEntry(message.getSeq()));
        }
        sortedMessages = sorted;
        noHollowMessages = noHollow;
        seqIndex.entries = entries;
    }

    public static final class SeqIndex {
        public volatile List<SeqEntry> entries = Collections.emptyList();
    }
}
