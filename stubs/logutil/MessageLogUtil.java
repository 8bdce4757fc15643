// Stands in for the IM SDK's message log helper (not served by any registry): logs a batch of
// messages by their conversation and seqs.
package logutil;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

import logging.KwaiLogger;

public final class MessageLogUtil {
    private MessageLogUtil() {
    }

    public static void logMessages(String tag, List<?> messages) {
        if (messages == null) {
            KwaiLogger.info(tag, "messages: null");
            return;
        }
        StringBuilder sb = new StringBuilder("messages: ").append(messages.size());
        for (Object item : messages) {
            if (item instanceof KwaiMessage) {
                KwaiMessage message = (KwaiMessage) item;
                sb.append(' ').append(message.getTarget()).append('#').append(message.getSeq());
            }
        }
        KwaiLogger.info(tag, sb.toString());
    }

    /** The same log, under the name the chat manager calls. */
    public static void log(String tag, List<?> messages) {
        logMessages(tag, messages);
    }
}
