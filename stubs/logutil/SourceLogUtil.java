// Stands in for the IM SDK's conversation log helper (not served by any registry): logs the first
// conversations of a list.
package logutil;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

import logging.KwaiLogger;

public final class SourceLogUtil {
    private SourceLogUtil() {
    }

    public static void logSnapshot(String bizId, List<KwaiConversation> conversations, int max) {
        StringBuilder sb = new StringBuilder("conversations of ").append(bizId).append(": ").append(conversations.size());
        for (int i = 0; i < conversations.size() && i < max; i++) {
            KwaiConversation conversation = conversations.get(i);
            sb.append(' ').append(conversation.getTargetType()).append('_').append(conversation.getTarget());
        }
        KwaiLogger.info("SourceLogUtil", sb.toString());
    }
}
