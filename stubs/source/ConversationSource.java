// Stands in for the IM SDK's conversation source (not served by any registry): one category's
// conversations of a business, by target key, and the list in display order that
// ConversationManager rebuilds from them.
package source;

import com.kwai.chat.sdk.utils.Supplier;
import com.kwai.imsdk.KwaiConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.CodeUtil;
import core.ConversationCache;

public class ConversationSource {
    public final String bizId;
    public final int category;
    public final List<KwaiConversation> conversations = new ArrayList<>();
    public final Map<String, KwaiConversation> conversationMap = new ConcurrentHashMap<>();
    private final Supplier<ConversationCache> cacheFactory;

    public ConversationSource(String bizId, int category, Supplier<ConversationCache> cacheFactory) {
        this.bizId = bizId;
        this.category = category;
        this.cacheFactory = cacheFactory;
    }

    public synchronized void clear() {
        conversations.clear();
        conversationMap.clear();
    }

    /** Puts each conversation in by its target key, replacing the one held; nulls are skipped. */
    public synchronized void update(List<KwaiConversation> list) {
        ConversationCache cache = cacheFactory.get();
        for (KwaiConversation conversation : list) {
            if (conversation == null) {
                continue;
            }
            String key = CodeUtil.joinWithIndex(conversation.getTarget(), conversation.getTargetType());
            conversationMap.put(key, conversation);
            cache.put(key, conversation);
        }
    }
}
