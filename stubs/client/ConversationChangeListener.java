// Stands in for the IM SDK's conversation listener (not served by any registry): told of a
// category's updated or deleted conversations and of a category that was reset.
package client;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

public interface ConversationChangeListener {
    void onConversationsUpdated(int category, List<KwaiConversation> conversations);

    void onConversationsDeleted(int category, List<KwaiConversation> conversations);

    void onCategoryChanged(int category);
}
