// Stands in for the IM SDK's folder step (not served by any registry): files each conversation
// under its folder in the shared map; one without a folder is left out.
package folder;

import com.kwai.imsdk.KwaiConversation;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FolderMapper implements Function<KwaiConversation, ObservableSource<Map<String, List<KwaiConversation>>>> {
    private final ConversationFolderManager manager;
    private final Map<String, List<KwaiConversation>> byFolder;

    public FolderMapper(ConversationFolderManager manager, Map<String, List<KwaiConversation>> byFolder) {
        this.manager = manager;
        this.byFolder = byFolder;
    }

    @Override
    public ObservableSource<Map<String, List<KwaiConversation>>> apply(KwaiConversation conversation) {
        String folderId = manager.folderOf(conversation);
        if (folderId == null) {
            return Observable.empty();
        }
        synchronized (byFolder) {
            List<KwaiConversation> list = byFolder.get(folderId);
            if (list == null) {
                list = new ArrayList<>();
                byFolder.put(folderId, list);
            }
            list.add(conversation);
        }
        return Observable.just(byFolder);
    }
}
