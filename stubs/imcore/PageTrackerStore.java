// Stands in for the IM SDK's session record store (not served by any registry): per business, the
// highest and read seq of each conversation, by target id and type, in memory.
package imcore;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import tracker.PageTrackerCache;

public final class PageTrackerStore {
    private static final BizDispatcher<PageTrackerStore> DISPATCHER = new BizDispatcher<PageTrackerStore>() {
        @Override
        public PageTrackerStore create(String bizType) {
            return new PageTrackerStore();
        }
    };

    private final Map<String, PageTrackerCache> sessions = new ConcurrentHashMap<>();

    public static PageTrackerStore getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** The conversation's record, or null when none was saved. */
    public PageTrackerCache get(String targetId, int targetType) {
        return sessions.get(targetType + "_" + targetId);
    }

    public void save(PageTrackerCache session) {
        sessions.put(session.getTargetType() + "_" + session.getTarget(), session);
    }
}
