/*
 * Flushes pending logging sessions whose last log call is old enough, when this handler receives a
 * message with what == 1. For each due session, it turns the session's event into JSON and
 * attaches the segments stored for that session. It sends the result as a warning and as a
 * realtime log through the logger's callbacks, or into the logger's caches while a callback is
 * unset, then clears the segments and drops the session. Sessions not yet due set the delay before
 * the flush message is posted again on the logger's flushHandler. The logger field must be set
 * before the first message arrives.
 */
package app.logging;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.kwai.adclient.kscommerciallogger.LogCacheBuilder;
import com.kwai.adclient.kscommerciallogger.RTLogCacheBuilder;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.kwai.adclient.kscommerciallogger.snapshot.SegmentManager;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import g30.PendingSession;
import y20.LogCallback;
import y20.RealtimeLogCallback;
import z20.LogEvent;
import z20.LogType;

import java.util.Map;

public class CacheFlushHandler extends Handler {

  /**
   * Logger whose pending sessions, callbacks and caches are read and changed on each flush; it is
   * not null-checked here.
   */
  public CommercialLogger logger;

  @Override
  public void handleMessage(@androidx.annotation.NonNull Message msg) {
    // When the patch proxy reports that it handled the call, the rest is skipped; the same pattern
    // guards each block below, and a PatchProxyResult.class result means "not handled, run the
    // local code".
    if (PatchProxy.applyVoidOneRefs(msg, this, CacheFlushHandler.class, "1")) {
      return;
    }
    if (msg.what == 1) {
      CommercialLogger instance = logger;
      if (!PatchProxy.applyVoid(instance, CommercialLogger.class, "39")) {
        // Stays -1 unless some session with a recorded modify time is not yet due; a value of zero
        // or less means no repost below.
        long maxWaitFlushTime = -1;

        // pendingSessions is a CopyOnWriteArrayList, so the loop runs over a snapshot and removing
        // the current session inside it is allowed.
        for (PendingSession pendingSession : instance.pendingSessions) {
          //最少一分钟
          long minWaitFlushTime = Math.max(pendingSession.flushInterval, 60000);
          SegmentManager manager = SegmentManager.Instance;
          // 获取上次调用log的时间
          long sessionModifyTime = manager.loadSessionModifyTime(pendingSession.getSessionId());
          //当前的时间 - 上次调用log的时间
          if (sessionModifyTime > 0) {
            // Example: a flushInterval of 30000 gives a 60000 ms wait, so a session touched 90000
            // ms ago is flushed, while one touched 20000 ms ago leaves 40000 ms toward the next
            // delay. Sessions with no recorded time (<= 0) are neither flushed nor removed.
            if (System.currentTimeMillis() - sessionModifyTime >= minWaitFlushTime) {
              LogEvent event = pendingSession.event;
              String sessionId = pendingSession.getSessionId();
              boolean isSuccess = pendingSession.success;
              // Successful sessions report at sample ratio 1.0 and the others at 0.
              float sampleRatio = isSuccess ? 1.0f : 0;
              if (!PatchProxy.isSupport(CommercialLogger.class)
                  || !PatchProxy.applyVoidThreeRefs(event, sessionId, sampleRatio, instance, CommercialLogger.class, "25")) {
                // A one-element array makes the segment load and clear below act on this session
                // only.
                String[] sessionIds = {sessionId};
                if (!PatchProxy.isSupport(CommercialLogger.class) || !PatchProxy.applyVoid(new Object[]{event, sessionIds,
                    Boolean.TRUE, Float.valueOf(sampleRatio), Boolean.FALSE}, instance, CommercialLogger.class, "28")) {
                  // A null event only produces an error log; the session is still removed
                  // afterwards.
                  if (event == null) {
                    LogCallback callback = instance.callback;
                    if (callback != null) {
                      callback.errorWithArgs("KSCommercialLogger", "rl rtLog is null please check it");
                    } else {
                      instance.cachedLogs.add(LogCacheBuilder.errorWithArgs("KSCommercialLogger",
                          "rl rtLog is null please check it", null));
                    }
                  } else {
                    String key = event.getKey();
                    // 事件转成 json
                    Object applyResult = PatchProxy.apply(event, LogEvent.class, "2");
                    JsonObject json;
                    if (applyResult != PatchProxyResult.class) {
                      json = (JsonObject) applyResult;
                    } else {
                      // In the fallback serialization, biz, sub_biz and type are written only when
                      // set, while tag, msg and event_id are always written.
                      json = new JsonObject();
                      BusinessType biz = event.biz;
                      if (biz != null) {
                        json.addProperty("biz", biz.value);
                      }
                      SubBusinessType subBiz = event.subBiz;
                      if (subBiz != null) {
                        json.addProperty("sub_biz", subBiz.value);
                      }
                      json.addProperty("tag", event.tag);
                      LogType type = event.type;
                      if (type != null) {
                        json.addProperty("type", type.getValue());
                      }
                      // Quota names are written into event.msg itself, changing the event's own
                      // object: a third name gives level 3 with both names, a second name alone
                      // gives level 2, and neither adds nothing.
                      if (!TextUtils.isEmpty(event.thirdQuotaName)) {
                        event.msg.addProperty("second_quota_name", event.secondQuotaName);
                        event.msg.addProperty("third_quota_name", event.thirdQuotaName);
                        event.msg.addProperty("quota_level", 3);
                      } else if (!TextUtils.isEmpty(event.secondQuotaName)) {
                        event.msg.addProperty("second_quota_name", event.secondQuotaName);
                        event.msg.addProperty("quota_level", 2);
                      }
                      int stage = event.stage;
                      // A stage of 0 is treated as unset and left out.
                      if (stage != 0) {
                        event.msg.addProperty("stage", stage);
                      }
                      json.add("msg", event.msg);
                      JsonObject extraParam = event.extraParam;
                      if (extraParam != null) {
                        json.add("extra_param", extraParam);
                      }
                      json.addProperty("event_id", event.eventId);
                    }
                    // Segments are attached only when at least one is stored for the session;
                    // otherwise the JSON is sent as built.
                    JsonArray segments = manager.justLoadInfoBySessionIds(sessionIds);
                    if (segments.size() > 0) {
                      if (json.has("msg")) {
                        JsonObject msgJson = json.getAsJsonObject("msg");
                        // An existing content key is kept, and the segments go under content_1
                        // instead.
                        if (!msgJson.has("content")) {
                          msgJson.add("content", segments);
                        } else {
                          msgJson.add("content_1", segments);
                        }
                        // msg 中是否包含保留字段
                        Object reservedResult = PatchProxy.applyOneRefs(msgJson, null, ReservedFields.class, "4");
                        boolean hasReservedField;
                        // The local check marks msg as reserved when any key in
                        // ReservedFields.keys is present.
                        if (reservedResult == PatchProxyResult.class) {
                          hasReservedField = false;
                          for (String reservedKey : ReservedFields.keys) {
                            if (msgJson.has(reservedKey)) {
                              hasReservedField = true;
                              break;
                            }
                          }
                        } else {
                          hasReservedField = (Boolean) reservedResult;
                        }
                        // Cache statistics are added only to a msg without reserved keys; the top
                        // segment's name and count are added only when the manager reports it is
                        // over its threshold.
                        if (!hasReservedField) {
                          SegmentManager segmentManager = SegmentManager.Instance;
                          msgJson.addProperty("cache_limit", String.valueOf(segmentManager.cacheLimit()));
                          msgJson.addProperty("cache_num", String.valueOf(segmentManager.segmentSize()));
                          if (segmentManager.isOverThreshold()) {
                            Map.Entry<String, Integer> topSegment = segmentManager.mostUsedSegmentInfo();
                            msgJson.addProperty("segment_name_top1", topSegment.getKey());
                            msgJson.addProperty("segment_count_top1", String.valueOf(topSegment.getValue()));
                          }
                        } else {
                          // In strict mode the exception leaves handleMessage before the removal
                          // below, so this session is not sent, its segments stay, and it remains
                          // pending.
                          if (instance.strictMode) {
                            throw new IllegalArgumentException("msg contain reserved field, please check it");
                          }
                          RealtimeLogCallback rtCallback = instance.rtCallback;
                          // Otherwise the problem is reported as a custom event, or cached, and
                          // the log is still sent below.
                          if (rtCallback != null) {
                            rtCallback.logCustomEvent(key, "this is an error: msg contain reserved field");
                          } else {
                            instance.cachedRtLogs.add(RTLogCacheBuilder.customEvent(key,
                                "this is an error: msg contain reserved field"));
                          }
                        }
                      } else {
                        // The fallback above always adds msg, so this branch is reached only with
                        // a patched JSON that lacks it; the error is reported and the log is still
                        // sent.
                        RealtimeLogCallback rtCallback = instance.rtCallback;
                        if (rtCallback != null) {
                          rtCallback.logCustomEvent(key, "this is an error: msg point is null");
                        } else {
                          instance.cachedRtLogs.add(RTLogCacheBuilder.customEvent(key,
                              "this is an error: msg point is null"));
                        }
                      }
                    }
                    // The same string goes out twice: once as a warning under the event's module
                    // and once as a realtime log with the sample ratio.
                    String content = json.toString();
                    instance.warn(event.getModule(), content);
                    RealtimeLogCallback rtCallback = instance.rtCallback;
                    if (rtCallback != null) {
                      rtCallback.rtLog(sampleRatio, key, content);
                    } else {
                      instance.cachedRtLogs.add(RTLogCacheBuilder.rtLog(sampleRatio, key, content));
                    }
                    // Segments are cleared only after the log has been handed off or cached.
                    SegmentManager.Instance.clearBySessionIds(sessionIds);
                  }
                }
              }
              // Runs whether a patch took over or the event was null, so a due session is always
              // dropped here.
              instance.pendingSessions.remove(pendingSession);
            } else {
              // Records the time left until the session is due; the largest across sessions is
              // kept.
              maxWaitFlushTime = Math.max(maxWaitFlushTime,
                  minWaitFlushTime - (System.currentTimeMillis() - sessionModifyTime));
            }
          }
        }
        // Example: sessions due in 40000 and 90000 ms give a maxWaitFlushTime of 90000; a value
        // under 60000 is raised to 60000 when reposted.
        if (maxWaitFlushTime > 0 && !PatchProxy.applyVoidLong(CommercialLogger.class, "38", instance, maxWaitFlushTime)) {
          Handler flushHandler = instance.flushHandler;
          // Without a flushHandler, no later flush is scheduled from here.
          if (flushHandler != null) {
            // 先移除已经有的
            flushHandler.removeMessages(1);
            instance.flushHandler.sendEmptyMessageDelayed(1, Math.max(maxWaitFlushTime, 60000L));
          }
        }
      }
    } else {
      // Other message codes get the default Handler behaviour.
      super.handleMessage(msg);
    }
  }

}
