// Stands in for the IM SDK's sync manager (not served by any registry): one per business, it
// builds the params of the group and session sync reports and files them as IMSDK events through
// GalnoRenReportTask. No IM server is here, so nothing syncs.
package im.sync.task;

import android.content.Context;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.callback.KwaiIMException;

import java.util.HashMap;
import java.util.Map;

import env.AppEnvironment;

public class ImSyncManager {
    public static final BizDispatcher<ImSyncManager> dispatcher = new BizDispatcher<ImSyncManager>() {
        @Override
        public ImSyncManager create(String bizType) {
            return new ImSyncManager(AppEnvironment.getContext());
        }
    };

    public final Context context;

    /** Stored sync replies waiting for their next page, by sync offset. */
    public final Map<String, String> pendingSyncs = new java.util.concurrent.ConcurrentHashMap<>();

    public ImSyncManager(Context context) {
        this.context = context;
    }

    /** The main business's manager, which holds the pending syncs. */
    public static ImSyncManager getSyncState(Context context) {
        return dispatcher.get(null);
    }

    /** Would request the next page of a session sync from the IM server, which is not here. */
    public void onSyncResponse(int nextPage, int offset, int newSync, long syncSeq, Exception error,
            sessionsync.SessionSyncCallback callback) {
    }

    /** The sub-business that this app's IM events are filed under. */
    public static String getBizName(Context context) {
        return context.getPackageName();
    }

    /** The report key of a group (or session) sync step, e.g. "Group.Sync". */
    public static String buildKey(boolean group, String suffix) {
        return (group ? "Group" : "Session") + suffix;
    }

    public Map<String, Object> createSyncParams(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        return params;
    }

    public Map<String, Object> createParams() {
        return new HashMap<>();
    }

    /** Files one IM case event at the app-wide sample ratio. */
    public void reportCase(String eventKey, Map<String, Object> params) {
        new ImEventLogTask(this, eventKey, params).call();
    }

    public KwaiIMException toKwaiIMException(Throwable throwable) {
        if (throwable instanceof KwaiIMException) {
            return (KwaiIMException) throwable;
        }
        return new KwaiIMException(-1, String.valueOf(throwable.getMessage()));
    }

    public void putError(Map<String, Object> params, int errorCode, String errorMessage) {
        params.put("errorCode", errorCode);
        params.put("errorMessage", errorMessage);
    }

    public void appendDuration(Map<String, Object> params, long startTime) {
        params.put("duration", System.currentTimeMillis() - startTime);
    }

    public void reportSyncFailure(Map<String, Object> params, float sampleRate) {
        new GalnoRenReportTask(this, sampleRate, params.get("key") + ".Failed", params).call();
    }

    public void reportSyncSuccess(Map<String, Object> params, float sampleRate) {
        new GalnoRenReportTask(this, sampleRate, params.get("key") + ".Success", params).call();
    }
}
