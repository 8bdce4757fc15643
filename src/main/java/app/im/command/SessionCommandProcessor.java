/*
 * Handles one page of a session-list sync response: it parses the page, groups sessions by
 * category and hands each group to the conversation sync layer, then stores the new sync offset
 * and client data status for the subBiz. When the server reports more pages, it records timing for
 * the next page, requests that page synchronously and processes the reply in a nested processor,
 * so all pages are handled recursively inside one call. Each page reports its outcome to
 * ImSyncManager and calls notifyComplete for the registered callbacks and session listeners.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.imsdk.callback.KwaiIMException;
import com.kwai.imsdk.internal.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import im.sync.task.ImSyncManager;

import imlistener.SessionListener;
import imlistener.SessionCallback;
import imsync.SyncStatsReporter;

import proto2.SessionProtos;
import proto2.SyncProtos;

import logging.KwaiLogger;
import logging.LogTrace;

import sessionsync.SessionSyncCallback;
import imtrace.SessionSyncFactory;

import offset.SessionSyncOffsets;

import storage.ImDatabase;

import imcore.SessionListenerRegistry;
import imcore.ConversationSyncManager;

import imsdk.ImPacket;

import config.AppInfo;

import imclient.CallbackRegistry;

import timeutil.TimeUtil;

/**
 * 会话列表同步命令（Message.Session）的处理类
 */
public class SessionCommandProcessor extends CommandProcessor {

    private static final String TAG = "MessageSessionCommandProcessor";

    //最新的一次sessionsync的offset,用于发送显著性同步哟年结束的回调给外层
    public static long lastOffset = 0;

    /**
     * Passed unchanged to each SessionCallback and SessionListener; the nested next-page processor
     * always sets it to false.
     */
    public boolean notifyClient;

    @Override
    public void process() {
        // A missing or empty body counts as failure: listeners get code -1 with the stored offset,
        // and ImSyncManager hears nothing from this call.
        if (packet.getData() == null || packet.getData().length <= 0) {
            KwaiLogger.log("processSessionMsg return fail data:" + packet.getErrorCode());
            notifyComplete(-1, SessionSyncOffsets.getOffset(subBiz));
            return;
        }

        KwaiLogger.debug(TAG, "packet uid : " + packet.getUid());
        byte[] data = packet.getData();
        LogTrace logTrace = new LogTrace(TAG + "#processSessionMsg");
        long beginMillis = System.currentTimeMillis();
        //回调函数
        SessionSyncCallback callback = SessionSyncFactory.create(subBiz, SessionSyncOffsets.getOffset(subBiz));
        KwaiLogger.log("start processSessionMsg data.length=" + data.length + ", time=" + beginMillis);

        try {
            SessionProtos.SessionSyncResponse response = MessageNano.mergeFrom(new SessionProtos.SessionSyncResponse(), data);

            KwaiLogger.trace(logTrace.format("categotyId: " + response.categoryId + ", clearLocalData: " + response.clearLocalData + ", clientDataStatus: " + response.clientDataStatus + ", notFullFetch: " + response.notFullFetch + ", serverTime: " + response.serverTime));
            if (response.syncCookie != null) {
                KwaiLogger.trace(logTrace.format("syncOffset: " + response.syncCookie.syncOffset));
            }
            if (response.sessions != null) {
                KwaiLogger.trace(logTrace.format("sessions: " + response.sessions.length));
            }

            //sessionType不为1的会话数量
            int baseSessionCount = 0;
            HashMap<Integer, List<SessionProtos.SessionProto>> categoryHashMap = new HashMap<>(2);
            // Example: sessions (cat 0, type 1), (cat 0, type 2) and (cat 5, type 3) give {0:
            // [first, second], 5: [third]} and a count of 2.
            if (response.sessions != null && response.sessions.length > 0) {
                for (int i = 0; i < response.sessions.length; i++) {
                    List<SessionProtos.SessionProto> cateoryList = categoryHashMap.get(response.sessions[i].categoryId);
                    if (cateoryList == null) {
                        cateoryList = new ArrayList<>();
                        categoryHashMap.put(response.sessions[i].categoryId, cateoryList);
                    }
                    cateoryList.add(response.sessions[i]);
                    if (response.sessions[i].sessionType != 1) {
                        baseSessionCount++;
                    }
                }
            }

            //clearLocalData为true时清空本地的offset和会话数据
            if (response.clearLocalData) {
                // Clearing runs before the grouped sessions are passed on below, so the page is
                // handed over after the reset.
                SessionSyncOffsets.clear(subBiz);
                ImDatabase.getInstance(subBiz).clear();
            }

            //通知会话逻辑层
            for (Integer cid : categoryHashMap.keySet()) {
                final List<SessionProtos.SessionProto> sessionProtoSources = categoryHashMap.get(cid);
                ConversationSyncManager.getInstance(subBiz).onSessionsSynced(sessionProtoSources, true, cid, true);
            }

            // Reporting has its own try, so a missing JSON key or another error is only logged and
            // the offset is still advanced afterwards.
            try {
                //上一页同步时记录下的打点信息
                if (ImSyncManager.getInstance(subBiz).syncRecords.containsKey("" + SessionSyncOffsets.getOffset(subBiz))) {
                    KwaiLogger.log(logTrace.format("subbiz: " + subBiz + ", offset: " + SessionSyncOffsets.getOffset(subBiz)));
                    String json = ImSyncManager.getInstance(subBiz).syncRecords.get("" + SessionSyncOffsets.getOffset(subBiz));
                    JSONObject jsonObject = new JSONObject(json);
                    long startTime = jsonObject.getLong("startTime");
                    int isNextPage = jsonObject.getInt("isNextPage");
                    int isNewSync = jsonObject.getInt("isNewSync");

                    int sessionCountReal = ImDatabase.getInstance(subBiz).getSessionCount();
                    // The last argument marks an empty page, which suppresses the significant-sync
                    // event.
                    syncConversations(startTime, isNextPage, baseSessionCount, isNewSync, sessionCountReal, callback, (response.sessions == null || response.sessions.length == 0));
                    ImSyncManager.getInstance(subBiz).syncRecords.remove("" + SessionSyncOffsets.getOffset(subBiz));
                }

                KwaiLogger.log(logTrace.format("start sync offset: " + SessionSyncOffsets.getOffset(subBiz)));

                // While the stored offset is still 0, a fallback-session event is reported at
                // sample ratio 1e-4.
                if (SessionSyncOffsets.getOffset(subBiz) == 0) {
                    KwaiLogger.log(logTrace.format("fallbackSyncSessionEvent"));
                    ImSyncManager syncManager = ImSyncManager.getInstance(subBiz);
                    Map<String, Object> params = syncManager.createEventParams("IMSDK.Fallback.SyncSession");
                    syncManager.reportSampledEvent(params, 1e-4f);
                }

            } catch (Exception e) {
                KwaiLogger.exception(e);
            }

            // 全量同步完成时记录当前的offset
            if (!response.notFullFetch) {
                // This reads the offset before the new cookie is stored just below, which is the
                // offset this final page was requested with.
                lastOffset = SessionSyncOffsets.getOffset(subBiz);
            }

            SyncProtos.SyncCookie syncCookie = response.syncCookie;
            if (syncCookie != null) {
                SessionSyncOffsets.setOffset(subBiz, syncCookie.syncOffset);
            }

            SessionSyncOffsets.setClientDataStatus(subBiz, response.clientDataStatus);

            // 如果 SessionSync 没有同步完，继续拉取会话列表
            if (response.notFullFetch) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The key is the new cookie offset, the same value the next response will find
                    // as the stored offset; isNextPage 1 and isNewSync 0 mark a follow-up page.
                    jsonObject.put("startTime", TimeUtil.now());
                    jsonObject.put("isNextPage", 1);
                    jsonObject.put("isNewSync", 0);
                    ImSyncManager.getInstance(subBiz).syncRecords.put("" + response.syncCookie.syncOffset, jsonObject.toString());
                } catch (Exception e) {
                    KwaiLogger.exception(e);
                }

                // On a null packet, code 1004 is used; otherwise the packet's own code and message
                // are used, and the callback is finished because no nested processing follows.
                ImPacket packet = ConversationSyncManager.getInstance(subBiz).requestSessionSync();
                if (packet == null || packet.getErrorCode() != 0) {
                    KwaiIMException exception = null == packet ? new KwaiIMException(1004, "response is null")
                            : new KwaiIMException(packet.getErrorCode(), packet.getErrorMessage());
                    ImSyncManager.getInstance(subBiz).onSyncRequestFailed("" + SessionSyncOffsets.getOffset(subBiz), exception, callback);
                    callback.finish();
                } else {
                    // The nested processor runs to completion, including its own reporting and
                    // notifyComplete, before this page goes on, so completion is signalled once
                    // per page, innermost page first.
                    SessionCommandProcessor processor = new SessionCommandProcessor().setNotifyClient(false);
                    processor.bindPacket(packet).process();
                }
            }

            // This is the packet field of this page again. Code 0 on the final page means success,
            // and a non-zero code means failure; a code-0 page with more pages to fetch reports
            // neither.
            if (packet.getErrorCode() == 0 && !response.notFullFetch) {
                ImSyncManager.getInstance(subBiz).onSyncSuccess();
            } else if (packet.getErrorCode() != 0) {
                ImSyncManager.getInstance(subBiz).onSyncFailed(new KwaiIMException(packet.getErrorCode(), ""));
            }
            ImSyncManager.getInstance(subBiz).onSyncFinished();
            notifyComplete(packet.getErrorCode(), lastOffset);
            KwaiLogger.log("processSessionMsg end without exception.");
        } catch (InvalidProtocolBufferNanoException e) {
            KwaiIMException error = new KwaiIMException(1004, "");
            notifyError(error, callback);
            ImSyncManager.getInstance(subBiz).syncRecords.remove("" + SessionSyncOffsets.getOffset(subBiz));
            ImSyncManager.getInstance(subBiz).onSyncFailed(error);
            KwaiLogger.exception(e);
            notifyComplete(-1, lastOffset);
        } catch (Exception e) {
            notifyError(e, callback);
            ImSyncManager.getInstance(subBiz).syncRecords.remove("" + SessionSyncOffsets.getOffset(subBiz));
            ImSyncManager.getInstance(subBiz).onSyncFailed(new KwaiIMException(-1, ""));
            notifyComplete(-1, lastOffset);
            KwaiLogger.exception(e);
        }
        KwaiLogger.log("processSessionMsg cost(ms): " + (System.currentTimeMillis() - beginMillis));
    }


    public SessionCommandProcessor setNotifyClient(boolean notifyClient) {
        this.notifyClient = notifyClient;
        return this;
    }

    /**
     * Reports the error with all four counters at 0, then finishes the callback, which must not be
     * null.
     */
    public final void notifyError(Throwable throwable, SessionSyncCallback callback) {
        final ImSyncManager imSyncManager = ImSyncManager.getInstance(subBiz);
        imSyncManager.reportSyncError(0, 0, 0, 0, throwable, callback);
        callback.finish();
    }

    /**
     * Calls markSyncComplete(2), then every non-null registered SessionCallback with notifyClient
     * and code, then every non-null SessionListener with the offset as well; an empty listener set
     * ends the method once the callbacks have run.
     */
    public final void notifyComplete(int code, long sessionSyncOffset) {
        SyncStatsReporter.getInstance(subBiz).markSyncComplete(2);
        if (!CollectionUtils.isEmptyMap(CallbackRegistry.getInstance(subBiz).getCallbacks())) {
            for (Iterator iterator = CallbackRegistry.getInstance(subBiz).getCallbacks().entrySet().iterator(); iterator.hasNext(); ) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                if (null != entry && null != entry.getValue()) {
                    KwaiLogger.log("MessageSessionCommandProcessor#notifyComplete, result: " + code);
                    ((SessionCallback) entry.getValue()).onComplete(notifyClient, code);
                }
            }
        }
        Set<SessionListener> sessionListeners = SessionListenerRegistry.getInstance(subBiz).getListeners();
        if (CollectionUtils.isEmptyCollection(sessionListeners)) {
            return;
        }
        for (SessionListener listener : sessionListeners) {
            if (listener == null) {
                continue;
            }
            listener.onSessionSyncComplete(sessionSyncOffset, notifyClient, code);
        }
    }

    /**
     * Reports the Conversation.Sync event sampled at the app's ratio and, for a non-empty page
     * only, an unsampled SignificantSync event with the same fields; the callback is finished
     * last.
     */
    public final void syncConversations(long lastTimeStamp, int isNextPage, int conversationCount,
                                   int isNewSync, int totalSessionCount, SessionSyncCallback callback, boolean areSessionListEmpty) {

        KwaiLogger.info(
                "MessageSessionCommandProcessor-Track",
                "command:Message.Session,offset:" + SessionSyncOffsets.getOffset(subBiz) +
                        ",conversationCount:" + conversationCount + ",sampleRatio:" + AppInfo.getInstance(subBiz).getSampleRatio());

        ImSyncManager syncManager = ImSyncManager.getInstance(subBiz);


        Map<String, Object> p = syncManager.createEventParams("IMSDK.Conversation.Sync");
        syncManager.putStartTime(p, lastTimeStamp);
        syncManager.putCallbackInfo(p, callback);
        p.put("totalSessionCount", totalSessionCount);
        p.put("isNextPage", isNextPage);
        p.put("conversationCount", conversationCount);
        p.put("isNewSync", isNewSync);
        syncManager.reportSampledEvent(p, AppInfo.getInstance(syncManager.subBiz).getSampleRatio());

        if (!areSessionListEmpty) {
            ImSyncManager significantSyncManager = ImSyncManager.getInstance(subBiz);
            Map<String, Object> pSignificant = significantSyncManager.createEventParams("IMSDK.Conversation.SignificantSync");
            significantSyncManager.putStartTime(pSignificant, lastTimeStamp);
            significantSyncManager.putCallbackInfo(pSignificant, callback);
            pSignificant.put("totalSessionCount", totalSessionCount);
            pSignificant.put("isNextPage", isNextPage);
            pSignificant.put("conversationCount", conversationCount);
            pSignificant.put("isNewSync", isNewSync);

            significantSyncManager.reportEvent(pSignificant);
        }

        callback.finish();
    }
}
