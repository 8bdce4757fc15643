/*
 * Decodes a pull-old response into KwaiMsg objects and hands the kept ones, in response order, to
 * PullOldMsgEndRunnable through runIfCurrentUser. Each converted message is marked as pulled and
 * gets account type 0. Its read state comes from the page tracker of the first message's target,
 * or is set to read status 1 when that tracker is missing.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.kwai.imsdk.msg.KwaiMsg;

import java.util.ArrayList;
import java.util.List;

import imcore.MessageConverter;
import imcore.PageTrackerStore;
import logging.KwaiLogger;
import proto2.ImMessage;
import tracker.PageTrackerCache;

public class PullOldCommandProcessor extends CommandProcessor {

  @Override
  public void process() {
    long startTime = System.currentTimeMillis();
    byte[] data = this.packet.getData();
    if (data == null) {
      return;
    }

    KwaiLogger.info("PullOldCommandProcessor", "start processPullOldMsg data.length=" + data.length
        + ", time=" + startTime);
    try {
      ImMessage.PullOldResponse pullOldMsgResultPb = ImMessage.PullOldResponse.parseFrom(data);
      ImMessage.Message[] msgPbArray = pullOldMsgResultPb.messages;
      final ArrayList<KwaiMsg> msgList = new ArrayList<>();
      if (msgPbArray != null && msgPbArray.length > 0) {
        // page tracker of the first message's target
        PageTrackerCache pageTracker = PageTrackerStore.getInstance(subBiz)
            .get(msgPbArray[0].targetId, commandType);
        for (int i = 0; i < msgPbArray.length; i++) {

          KwaiMsg message = MessageConverter.convert(subBiz, msgPbArray[i], "",
              commandType);
          // Messages that fail to convert are skipped before any flag is set.
          if (message == null) {
            continue;
          }
          // Placeholders are kept only when present, valid and unexpired; dropped ones still get
          // the flags below but never reach the list.
          if (message.isPlaceHolderMsg()) {
            if (message.getPlaceHolder() != null && message.getPlaceHolder().isValid()
                && !message.getPlaceHolder().isExpired()) {
              msgList.add(message);
            }
          } else {
            msgList.add(message);
          }
          message.setFromPullOld(true);
          // One tracker, looked up by the first message's targetId and commandType, supplies the
          // read seq for every message in the batch.
          if (pageTracker != null) {
            MessageConverter.applyReadSeq(pageTracker.getReadSeq(), message);
          } else {
            message.setReadStatus(1);
          }
          message.setAccountType(0);
          if (msgPbArray[i] != null) {
            KwaiLogger.info("PullOldCommandProcessor", "pullOldMsg of:[" + i + "]seqId:" +
                msgPbArray[i].seqId + ", contentType:" + msgPbArray[i].contentType);
          }
        }
      }

      // An empty result schedules no end handling at all.
      if (!msgList.isEmpty()) {
        runIfCurrentUser(new PullOldMsgEndRunnable(this, msgList));
      }
    } catch (InvalidProtocolBufferNanoException e) {
      KwaiLogger.error(e);
    } catch (Exception e) {
      KwaiLogger.error(e);
    }

    KwaiLogger.log("processPullOldMsg cost(ms): " + (System.currentTimeMillis() - startTime));
  }

  /**
   * The commandType set here serves both as the tracker lookup type and as the conversion
   * argument.
   */
  public PullOldCommandProcessor setTargetType(int targetType) {
    this.commandType = targetType;
    return this;
  }
}
