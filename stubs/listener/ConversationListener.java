// Stands in for the IM SDK's conversation sync listener (not served by any registry): what the sync
// hands a conversation manager.
package listener;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

public interface ConversationListener {
    void onConversationChanged(int changeType, int category, List<KwaiConversation> conversations);

    void onCategoryChanged(int category);
}
