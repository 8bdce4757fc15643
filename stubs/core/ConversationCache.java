// Stands in for the IM SDK's conversation cache (not served by any registry): the conversations
// that any category's source has held, by target key ("target_type").
package core;

import com.kwai.imsdk.KwaiConversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationCache {
    private final Map<String, KwaiConversation> conversations = new ConcurrentHashMap<>();

    public void put(String key, KwaiConversation conversation) {
        conversations.put(key, conversation);
    }

    public KwaiConversation get(String key) {
        return conversations.get(key);
    }
}
