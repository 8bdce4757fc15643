// Stands in for the IM SDK's conversation folders (not served by any registry): per business, the
// folder each conversation is filed in (by target key) and each folder's conversations. No folder
// config comes from an IM server here, so conversations are in a folder only once one is filed.
package folder;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.KwaiConversation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.CodeUtil;

public class ConversationFolderManager {
    private static final BizDispatcher<ConversationFolderManager> INSTANCES = new BizDispatcher<ConversationFolderManager>() {
        @Override
        public ConversationFolderManager create(String bizType) {
            return new ConversationFolderManager();
        }
    };

    /** Folder id by conversation key. */
    public final Map<String, String> folderOfConversation = new ConcurrentHashMap<>();
    /** Conversations by folder id. */
    public final Map<String, List<KwaiConversation>> folders = new ConcurrentHashMap<>();

    public static ConversationFolderManager getInstance(String bizId) {
        return INSTANCES.get(bizId);
    }

    public static String keyOf(KwaiConversation conversation) {
        return CodeUtil.joinWithIndex(conversation.getTarget(), conversation.getTargetType());
    }

    /** The folder of a conversation, or null. */
    public String folderOf(KwaiConversation conversation) {
        return folderOfConversation.get(keyOf(conversation));
    }

    /** Change type 2 takes the conversations out of the folder; others put them in, replacing. */
    public synchronized void update(String folderId, List<KwaiConversation> conversations, int changeType) {
        List<KwaiConversation> folder = folders.get(folderId);
        if (folder == null) {
            folder = new ArrayList<>();
            folders.put(folderId, folder);
        }
        for (KwaiConversation conversation : conversations) {
            String key = keyOf(conversation);
            folder.removeIf(item -> keyOf(item).equals(key));
            if (changeType != 2) {
                folder.add(conversation);
            }
        }
    }
}
