// Stands in for the IM SDK's sender activity tracker (not served by any registry): per business,
// when a message last came from each sender, by conversation type.
package senderstats;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SenderActivityTracker {
    private static final BizDispatcher<SenderActivityTracker> DISPATCHER = new BizDispatcher<SenderActivityTracker>() {
        @Override
        public SenderActivityTracker create(String bizType) {
            return new SenderActivityTracker();
        }
    };

    /** Last message time, keyed "type_sender". */
    public final Map<String, Long> lastMessageTimes = new ConcurrentHashMap<>();

    public static SenderActivityTracker getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public void recordMessageFrom(String sender, int targetType) {
        if (sender != null) {
            lastMessageTimes.put(targetType + "_" + sender, System.currentTimeMillis());
        }
    }
}
