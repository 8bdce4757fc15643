/*
 * Requests the session list from the server, with throttling. process first skips the sync in the
 * background unless one is needed, then enforces a per-subBiz minimum interval and schedules at
 * most one retry per subBiz when called too soon. Otherwise it stamps the time and sends a
 * Message.Session request carrying the stored offset and sync type. It also records pending sync
 * info for reporting and notifies session callbacks and listeners.
 */
package app.im.command;

import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.internal.util.CollectionUtils;

import io.reactivex.Observable;

import config.AppInfo;
import imapp.SessionSyncRetry;

import imclient.CallbackRegistry;

import imcore.SessionListenerRegistry;

import imlistener.SessionCallback;
import imlistener.SessionListener;
import imsync.SyncStatsReporter;

import offset.SessionSyncOffsets;

import io.reactivex.internal.functions.Functions;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import logging.KwaiLogger;

import org.json.JSONObject;

import proto2.ImBasic;
import proto2.ImMessage;

import report.ImReporter;

import timeutil.TimeUtil;

public class SessionListSyncProcessor extends CommandProcessor {

  /**
   * Last sync start time per subBiz, shared by all processor instances; a missing entry counts as
   * never synced.
   */
  public static Map<String, Long> lastSyncTimes = new ConcurrentHashMap<>(4);

  /**
   * Timer subscription of the waiting retry for each subBiz.
   */
  private static final Map<String, io.reactivex.disposables.Disposable> pendingRetries =
      new ConcurrentHashMap<>(4);

  @Override
  public void process() {
    // In the background with no sync needed, a later sync is requested and this one is dropped.
    if (!CallbackRegistry.getDefault()
        .isAppForeground() && !SessionSyncOffsets.needSyncSession()) {
      SessionSyncOffsets.requestSessionSync();
      return;
    }

    long timeStamp = System.currentTimeMillis();
    long clientSyncMinIntervalMs = AppInfo.getInstance(subBiz).getSyncConfig()
        .clientSyncMinIntervalMs;
    long lastTime = lastSyncTimes.get(subBiz) != null ?
        lastSyncTimes.get(subBiz) : 0;
    // With an interval of 3000 ms, a last time of 10000 and now at 11500, the gap of 1500 is too
    // short and the sync is deferred; a clock that went back, with now at or before lastTime,
    // bypasses the throttle.
    if (lastTime != 0 && timeStamp > lastTime &&
        timeStamp - lastTime < clientSyncMinIntervalMs) {
      KwaiLogger.debug(SessionListSyncProcessor.class.getSimpleName(),
          "asyncSessionList canceled by clientSyncMinIntervalMs, lastTime:" + lastTime);
      // retry once after the minimum interval unless a retry is already pending
      String retrySubBiz = subBiz;
      io.reactivex.disposables.Disposable pendingRetry = pendingRetries.get(retrySubBiz);
      // Pending retries are held per subBiz, so at most one retry waits per subBiz.
      if (pendingRetry != null && !pendingRetry.isDisposed()) {
        return;
      }
      // The retry fires after a full interval, not just the remaining part, and its subscription
      // is also kept in the shared AppInfo field.
      AppInfo.sessionSyncDisposable = Observable.timer(clientSyncMinIntervalMs, TimeUnit.MILLISECONDS)
          .subscribe(new SessionSyncRetry(clientSyncMinIntervalMs, retrySubBiz), Functions.emptyConsumer());
      pendingRetries.put(retrySubBiz, AppInfo.sessionSyncDisposable);
      return;
    }
    // Stamped before the background recheck below, so a sync skipped there still counts toward the
    // interval.
    lastSyncTimes.put(subBiz, System.currentTimeMillis());
    SyncStatsReporter.getInstance(subBiz).onSyncStart(1);

    if (!CallbackRegistry.getDefault().isAppForeground()) {
      boolean needSyncSessionIs = SessionSyncOffsets.needSyncSession();
      KwaiLogger.debug(SessionListSyncProcessor.class.getSimpleName(),
          " asyncSessionList AppIsNotInForeground , needSyncSessionIs:" + needSyncSessionIs);
      if (!needSyncSessionIs) {
        return;
      }
    }

    // 获取session同步offset
    final long offset = SessionSyncOffsets.getOffset(subBiz);

    ImBasic.LongFieldMessage offsetPb = new ImBasic.LongFieldMessage();
    offsetPb.value = offset;
    ImMessage.SessionListRequest sessionList = new ImMessage.SessionListRequest();
    sessionList.syncCookie = offsetPb;
    sessionList.syncType = SessionSyncOffsets.getSyncType(subBiz);

    try {
      JSONObject object = new JSONObject();
      object.put("startTime", TimeUtil.now());
      object.put("isNextPage", 0);
      // An offset of 0 marks the sync as new; the info is keyed by the offset as a string, such as
      // "0".
      object.put("isNewSync", offset == 0 ? 1 : 0);
      ImReporter.getInstance(subBiz).pendingSyncInfo
          .put(offset + "", object.toString());
    } catch (Exception e) {
      KwaiLogger.error(e);
    }

    // 发送session list同步命令
    KwaiSignalManager.getInstance(subBiz)
        .sendAsync("Message.Session", this.packet.getTraceContext(),
            MessageNano.toByteArray(sessionList),
            (int) clientSyncMinIntervalMs, null);

    KwaiLogger.log("asyncSessionList offset=" + offset + ", subBiz = " + subBiz);

    if (!CollectionUtils.isMapEmpty(CallbackRegistry.getInstance(subBiz).getSessionCallbacks())) {
      for (Map.Entry<String, SessionCallback> entry : CallbackRegistry.getInstance(subBiz)
          .getSessionCallbacks().entrySet()) {
        if (entry == null || entry.getValue() == null) {
          continue;
        }
        // Callbacks get onStart when the packet itself was a Message.Session command, and
        // onSyncRequested otherwise.
        if ("Message.Session".equals(this.packet.getCommand())) {
          entry.getValue().onStart();
        } else {
          entry.getValue().onSyncRequested();
        }
      }
    }

    Set<SessionListener> listeners = SessionListenerRegistry.getInstance(subBiz).getSessionListeners();
    if (!CollectionUtils.isCollectionEmpty(listeners)) {
      // The offset is read again here instead of reusing the value that was sent.
      long latestOffset = SessionSyncOffsets.getOffset(subBiz);
      for (SessionListener listener : listeners) {
        if (listener == null) {
          continue;
        }
        listener.onSessionSync(latestOffset);
      }
    }
  }
}
