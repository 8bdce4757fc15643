// Stands in for the IM SDK's session registry (not served by any registry): per business, the
// session listeners, and the read marks of conversations, kept on their session records.
package imcore;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import imlistener.SessionListener;
import tracker.PageTrackerCache;

public final class SessionListenerRegistry {
    private static final BizDispatcher<SessionListenerRegistry> DISPATCHER = new BizDispatcher<SessionListenerRegistry>() {
        @Override
        public SessionListenerRegistry create(String bizType) {
            return new SessionListenerRegistry(bizType);
        }
    };

    private final String subBiz;
    private final Set<SessionListener> listeners = new CopyOnWriteArraySet<>();

    private SessionListenerRegistry(String subBiz) {
        this.subBiz = subBiz;
    }

    public static SessionListenerRegistry getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public Set<SessionListener> getListeners() {
        return listeners;
    }

    public Set<SessionListener> getSessionListeners() {
        return listeners;
    }

    /**
     * Marks a conversation read up to readSeq. True when that moves its read mark forward; an
     * older or equal mark changes nothing.
     */
    public synchronized boolean updateReadInfo(String targetId, int targetType, long readSeq) {
        PageTrackerStore store = PageTrackerStore.getInstance(subBiz);
        PageTrackerCache session = store.get(targetId, targetType);
        if (session == null) {
            session = new PageTrackerCache(targetId, targetType);
        } else if (readSeq <= session.getReadSeq()) {
            return false;
        }
        session.setReadSeq(readSeq);
        store.save(session);
        return true;
    }
}
