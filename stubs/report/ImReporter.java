// Stands in for the IM SDK's message event reporter (not served by any registry): per business,
// it builds the params of message receive events and files them as IMSDK events through the sync
// manager; its pending sync records are the sync manager's.
package report;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.callback.KwaiIMException;

import java.util.Map;

import im.sync.task.ImSyncManager;

public final class ImReporter {
    private static final BizDispatcher<ImReporter> DISPATCHER = new BizDispatcher<ImReporter>() {
        @Override
        public ImReporter create(String bizType) {
            return new ImReporter(bizType);
        }
    };

    private final ImSyncManager syncManager;

    /** Session list syncs sent and not answered yet: their start info by offset. */
    public final Map<String, String> pendingSyncInfo;

    private ImReporter(String subBiz) {
        syncManager = ImSyncManager.getInstance(subBiz);
        pendingSyncInfo = syncManager.syncRecords;
    }

    public static ImReporter getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    /** The event name for a conversation type: 4 is a group, 5 a channel, others a chat. */
    public static String eventName(int targetType, String suffix) {
        String kind = targetType == 4 ? "Group" : targetType == 5 ? "Channel" : "Chat";
        return "IMSDK.Message." + kind + suffix;
    }

    public Map<String, Object> buildParams(String eventName) {
        return syncManager.createEventParams(eventName);
    }

    public void putStartTime(Map<String, Object> params, long startTime) {
        syncManager.putStartTime(params, startTime);
    }

    public void report(Map<String, Object> params) {
        syncManager.reportEvent(params);
    }

    public void reportReceiveError(int commandType, int msgType, Throwable error) {
        Map<String, Object> params = buildParams(eventName(commandType, ".Receive.Error"));
        KwaiIMException exception = syncManager.toKwaiIMException(error);
        syncManager.putError(params, exception.getErrorCode(), exception.getErrorMessage());
        params.put("messageType", msgType);
        report(params);
    }
}
