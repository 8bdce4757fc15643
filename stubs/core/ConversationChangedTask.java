// Stands in for the IM SDK's folder notification (not served by any registry): tells one folder
// listener of a category's changed conversations.
package core;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

import client.FolderListener;

public class ConversationChangedTask implements Runnable {
    private final FolderListener listener;
    private final List<KwaiConversation> conversations;
    private final int category;

    public ConversationChangedTask(FolderListener listener, List<KwaiConversation> conversations, int category) {
        this.listener = listener;
        this.conversations = conversations;
        this.category = category;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onConversationsChanged(category, conversations);
        }
    }
}
