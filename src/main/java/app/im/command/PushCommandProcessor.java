/*
 * Handles a pushed chat message in two stages. process decodes and converts it, opens a trace
 * segment keyed by its client seq and a ReceiveComplete operation, and then hands it to
 * DelayedReceiveTask through runIfCurrentUser. That task later calls insertMessage. insertMessage
 * requests an older pull when the page tracker shows a sequence gap, advances and saves the
 * tracker's max seq, stores the message and closes the trace, reporting either a Receive event or
 * error 1001.
 */
package app.im.command;

import android.os.SystemClock;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.imsdk.callback.KwaiIMException;
import com.kwai.imsdk.internal.trace.ImTraceManager;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.infra.Segment;

import account.CurrentUser;

import imcore.ConversationSyncManager;
import imcore.MessageConverter;
import imcore.PageTrackerStore;

import storage.OldMessageSink;

import imtrace.SessionSyncFactory;

import imutil.FormatUtil;

import java.math.BigInteger;
import java.util.Map;

import logging.KwaiLogger;
import logging.LogTrace;

import proto2.ImMessage;

import report.ImReporter;

import sdkconfig.TraceSwitch;

import timeutil.TimeUtil;

import tracker.PageTrackerCache;

public class PushCommandProcessor extends CommandProcessor {

  public PushCommandProcessor setTargetType(int targetType) {
    this.commandType = targetType;
    return this;
  }

  @Override
  public void process() {
    // Captured before decoding so that the receive report's start time covers the whole handling.
    long startAppTime = TimeUtil.now();
    byte[] data = this.packet.getData();
    if (data == null) {
      KwaiLogger.log("processPushMsg data is null");
      return;
    }

    int targetType = this.commandType;
    long startTime = SystemClock.elapsedRealtime();
    KwaiLogger
        .log(FormatUtil.format("processPushMsg data.length=%d, targetType=%d", data.length,
            targetType));

    // Stays -1 if decoding or conversion fails, so such errors are reported with message type -1.
    int msgType = -1;
    LogTrace trace = new LogTrace("PushCommandProcessor#execute");
    try {
      ImMessage.Message msgPb = MessageNano.mergeFrom(new ImMessage.Message(), data);
      KwaiLogger.debug("PushCommandProcessor", trace.getTag() + " msgPb: " + msgPb);
      KwaiMsg message = MessageConverter.convert(subBiz, msgPb, "", targetType);

      // trace segment keyed by the client seq
      ImTraceManager.getInstance(subBiz)
          .createSegment(SessionSyncFactory.traceKey(subBiz, message.getClientSeq()));
      ImTraceManager.getInstance(subBiz)
          .startOperationForMessage(message, "ReceiveComplete");

      msgType = message.getMsgType();

      KwaiLogger.log(FormatUtil.format("processPushMsg seq=%d, clientSeq=%d, id=%d",
          message.getSeq(), message.getClientSeq(), message.getId()));

      // Insertion is deferred to the task, so the segment and operation opened above are closed in
      // insertMessage, not here.
      runIfCurrentUser(new DelayedReceiveTask(this, message, targetType, startAppTime));
      KwaiLogger.log("processPushMsg end without exception");
    } catch (InvalidProtocolBufferNanoException e) {
      // Decode errors and any other exception are both reported with the command type and whatever
      // msgType was reached.
      ImReporter.getInstance(subBiz).reportReceiveError(commandType, msgType, e);
      KwaiLogger.error(e);
    } catch (Exception e) {
      ImReporter.getInstance(subBiz).reportReceiveError(commandType, msgType, e);
      KwaiLogger.error(e);
    }
    KwaiLogger.log(trace.getSummary());
    KwaiLogger.log(
        FormatUtil.format("processPushMsg cost(ms): %d", SystemClock.elapsedRealtime() - startTime));
  }

  @androidx.annotation.NonNull
  public final PageTrackerCache getTargetSession(@androidx.annotation.NonNull KwaiMsg message) {
    PageTrackerCache pageTrackerCache = PageTrackerStore.getInstance(subBiz)
        .get(message.getTarget(), message.getTargetType());
    // A target with no stored tracker gets a fresh, unsaved one, so callers never receive null.
    if (pageTrackerCache == null) {
      pageTrackerCache = new PageTrackerCache(message.getTarget(), message.getTargetType());
    }
    return pageTrackerCache;
  }

  /**
   * Leaves the gap test to the message itself, passing it the tracker's max seq to compare
   * against.
   */
  public final boolean needPullOld(@androidx.annotation.NonNull KwaiMsg message) {
    return message.needPullOld(getTargetSession(message).getMaxSeq());
  }

  public final void insertMessage(long startAppTime, @androidx.annotation.NonNull KwaiMsg message) {
    PageTrackerCache pageTracker = getTargetSession(message);

    // The gap check uses the stored max seq, so it must come before setMaxSeq overwrites that
    // value with this message's seq; the pull spans from the old max seq up to this seq.
    if (needPullOld(message)) {
      KwaiLogger.info("PushCommandProcessor",
          "executePullOld starSeq: " + pageTracker.getMaxSeq() + " endSeq: " + message.getSeq());
      ConversationSyncManager.getInstance(subBiz)
          .pullOld(message.getSeq(), pageTracker.getMaxSeq(), message.getTarget(),
              message.getTargetType(), 1);
    }
    // The max seq moves to this message's seq even when an older pull was requested, and is saved
    // before the insert.
    pageTracker.setMaxSeq(message.getSeq());
    PageTrackerStore.getInstance(subBiz).save(pageTracker);

    MessageConverter.applyReadSeq(pageTracker.getReadSeq(), message);
    KwaiLogger.info("PushCommandProcessor", "insertMessage msg: " + message);
    long result = OldMessageSink.getInstance(subBiz).insert(message, this.packet.getExtra(), true);
    ImTraceManager.getInstance(subBiz)
        .stopOperationForMessage(message, "ReceiveComplete");
    // A positive insert result counts as success; zero or negative closes the segment with error
    // 1001 instead.
    if (result > 0) {
      ImTraceManager.getInstance(subBiz)
          .stopSegment(SessionSyncFactory.traceKey(subBiz, message.getClientSeq()));
      String traceId = this.packet.getTraceContext();
      byte[] logId = this.packet.getLogParam();
      // The log id bytes are read as an unsigned number and printed as at least 16 lowercase hex
      // digits, so bytes 01 AB give 00000000000001ab; a missing log id gives an empty string.
      String traceIdStr =
          logId != null ? String.format("%016X", new BigInteger(1, logId)).toLowerCase() : "";
      // Time from the message's creation to now on the server clock; it is 0 when no create time
      // is set, and only positive values are reported as reachTotalCost.
      long startTime =
          message.getCreateTime() > 0
              ? KwaiSignalManager.getDefault().getTimeProvider().getServerTime()
                  - message.getCreateTime()
              : 0;
      boolean opt = TraceSwitch.getInstance().isEnabled();

      ImReporter reporter = ImReporter.getInstance(subBiz);
      Map<String, Object> params = reporter
          .buildParams(ImReporter.eventName(message.getTargetType(), ".Receive"));
      params.put("messageType", message.getMsgType());
      reporter.putStartTime(params, startAppTime);
      params.put("fromUid", message.getSender());
      params.put("targetId", message.getTarget());
      params.put("seqId", message.getSeq());
      params.put("logParam", traceIdStr);
      if (opt) {
        params.put("clientTraceId", Segment.getTraceIdFromContext(traceId));
      }
      if (startTime > 0) {
        params.put("reachTotalCost", startTime);
      }
      // Joins the client seq and the sender, so client seq 42 from sender u7 gives 42_u7.
      params.put("clientUniqueId", message.getClientSeq() + "_" + message.getSender());
      reporter.report(params);
    } else {
      final String finalData = "insert result fail: " + message
          + ", " + CurrentUser.getUserId();
      ImReporter.getInstance(subBiz).reportReceiveError(commandType, message.getMsgType(),
          new KwaiIMException(1001, finalData));

      ImTraceManager.getInstance(subBiz)
          .stopSegmentWithErrorForMessage(message, "ReceiveComplete", finalData, 1001);
    }
  }
}
