// Stands in for the IM SDK's folder listener (not served by any registry): told of a category's
// conversations that the server dispatched.
package client;

import com.kwai.imsdk.KwaiConversation;

import java.util.List;

public interface FolderListener {
    void onConversationsChanged(int category, List<KwaiConversation> conversations);
}
