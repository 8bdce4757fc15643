// Stands in for the IM SDK's folder step (not served by any registry): applies the filed
// conversations to their folders with the change type (2 removes) and gives the folder ids.
package folder;

import com.kwai.imsdk.KwaiConversation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import logging.KwaiLogger;
import logging.LogTrace;

public class FolderUpdateFunction implements Function<Map<String, List<KwaiConversation>>, ObservableSource<List<String>>> {
    private final ConversationFolderManager manager;
    private final LogTrace trace;
    private final int changeType;
    private final List<KwaiConversation> conversations;

    public FolderUpdateFunction(ConversationFolderManager manager, LogTrace trace, int changeType,
            List<KwaiConversation> conversations) {
        this.manager = manager;
        this.trace = trace;
        this.changeType = changeType;
        this.conversations = conversations;
    }

    @Override
    public ObservableSource<List<String>> apply(Map<String, List<KwaiConversation>> byFolder) {
        List<String> folderIds;
        synchronized (byFolder) {
            folderIds = new ArrayList<>(byFolder.keySet());
            for (String folderId : folderIds) {
                manager.update(folderId, byFolder.get(folderId), changeType);
            }
        }
        KwaiLogger.info(trace.append("folders " + folderIds + " of " + conversations.size() + " conversations"));
        return Observable.just(folderIds);
    }
}
