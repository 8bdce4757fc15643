// Stands in for the IM SDK's sync manager (not served by any registry): one per business, it
// builds the params of the group and session sync reports and files them as IMSDK events through
// GalnoRenReportTask and ImEventLogTask, keeps the pending sync records by offset and the last
// sync's outcome. No IM server is here, so nothing syncs by itself.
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
            ImSyncManager manager = new ImSyncManager(AppEnvironment.getContext());
            manager.subBiz = BizDispatcher.getStringOrMain(bizType);
            return manager;
        }
    };

    public final Context context;

    /** Stored sync replies waiting for their next page, by sync offset. */
    public final Map<String, String> pendingSyncs = new java.util.concurrent.ConcurrentHashMap<>();

    /** The same records, under the name the session packet handler reads. */
    public final Map<String, String> syncRecords = pendingSyncs;

    /** The business this manager syncs (null: the main business). */
    public String subBiz;

    /** The last sync's error code (0: success, -1: none yet) and whether a sync is running. */
    public volatile int lastSyncCode = -1;
    public volatile boolean syncing;

    public ImSyncManager(Context context) {
        this.context = context;
    }

    public static ImSyncManager getInstance(String subBiz) {
        return dispatcher.get(subBiz);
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

    public Map<String, Object> createEventParams(String key) {
        return createSyncParams(key);
    }

    public void putStartTime(Map<String, Object> params, long startTime) {
        params.put("startTime", startTime);
        appendDuration(params, startTime);
    }

    public void putCallbackInfo(Map<String, Object> params, sessionsync.SessionSyncCallback callback) {
        if (callback != null) {
            params.put("syncOffset", callback.getOffset());
        }
    }

    /** Files the event under its "key", kept at the given ratio. */
    public void reportSampledEvent(Map<String, Object> params, float sampleRate) {
        new GalnoRenReportTask(this, sampleRate, String.valueOf(params.get("key")), params).call();
    }

    /** Files the event under its "key" at the app-wide ratio. */
    public void reportEvent(Map<String, Object> params) {
        reportCase(String.valueOf(params.get("key")), params);
    }

    public void reportSyncError(int pageCount, int sessionCount, int isNextPage, int isNewSync,
            Throwable error, sessionsync.SessionSyncCallback callback) {
        Map<String, Object> params = createEventParams("IMSDK.Conversation.Sync.Error");
        KwaiIMException exception = toKwaiIMException(error);
        putError(params, exception.getErrorCode(), exception.getErrorMessage());
        putCallbackInfo(params, callback);
        params.put("pageCount", pageCount);
        params.put("conversationCount", sessionCount);
        params.put("isNextPage", isNextPage);
        params.put("isNewSync", isNewSync);
        reportEvent(params);
    }

    /** A page request failed: its record is dropped and the failure reported. */
    public void onSyncRequestFailed(String offsetKey, KwaiIMException error,
            sessionsync.SessionSyncCallback callback) {
        syncRecords.remove(offsetKey);
        reportSyncError(0, 0, 1, 0, error, callback);
    }

    public void onSyncSuccess() {
        lastSyncCode = 0;
    }

    public void onSyncFailed(KwaiIMException error) {
        lastSyncCode = error.getErrorCode();
    }

    public void onSyncFinished() {
        syncing = false;
    }

    /** A group info request for count groups succeeded: filed with its duration since startTime. */
    public void logSuccess(int count, long startTime) {
        Map<String, Object> params = createEventParams("IMSDK.Group.GetInfo");
        params.put("count", count);
        putStartTime(params, startTime);
        reportEvent(params);
    }

    /** A group info request for count groups failed: filed with its error. */
    public void logFailure(int count, Throwable error) {
        Map<String, Object> params = createEventParams("IMSDK.Group.GetInfo.Error");
        params.put("count", count);
        KwaiIMException exception = toKwaiIMException(error);
        putError(params, exception.getErrorCode(), exception.getErrorMessage());
        reportEvent(params);
    }
}
