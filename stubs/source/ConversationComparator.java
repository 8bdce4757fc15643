// Stands in for the IM SDK's conversation order (not served by any registry): the latest activity
// first, then by target.
package source;

import com.kwai.imsdk.KwaiConversation;

import java.util.Comparator;

public class ConversationComparator implements Comparator<KwaiConversation> {
    private final ConversationSource source;

    public ConversationComparator(ConversationSource source) {
        this.source = source;
    }

    @Override
    public int compare(KwaiConversation a, KwaiConversation b) {
        int byTime = Long.compare(b.updatedTime, a.updatedTime);
        if (byTime != 0) {
            return byTime;
        }
        return String.valueOf(a.getTarget()).compareTo(String.valueOf(b.getTarget()));
    }
}
