package imsync;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the messaging SDK's sync statistics reporter (the SDK and its server are not here):
 * per business, when each kind of sync started and how long the last one of each kind took.
 */
public final class SyncStatsReporter {
    private static final BizDispatcher<SyncStatsReporter> DISPATCHER = new BizDispatcher<SyncStatsReporter>() {
        @Override
        public SyncStatsReporter create(String bizType) {
            return new SyncStatsReporter();
        }
    };

    public final Map<Integer, Long> startTimes = new ConcurrentHashMap<>();
    public final Map<Integer, Long> costs = new ConcurrentHashMap<>();

    private SyncStatsReporter() {
    }

    public static SyncStatsReporter getInstance() {
        return DISPATCHER.get(null);
    }

    public static SyncStatsReporter getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public void onSyncStart(int syncType) {
        startTimes.put(syncType, System.currentTimeMillis());
    }

    public void markSyncComplete(int syncType) {
        Long start = startTimes.remove(syncType);
        costs.put(syncType, start == null ? 0L : System.currentTimeMillis() - start);
    }
}
