/*
 * Decodes a data-update packet and routes its payload by type code. User info, follow and
 * blacklist updates are parsed and posted on the default EventBus as DataUpdateEvents that carry
 * the same code and the subBiz. Read and receipt updates go to processRead and processReceipt,
 * group updates go to GroupSessionManager as raw bytes, and conversation updates start an
 * asynchronous refresh. All handlers share the inherited packet and subBiz, and decode failures
 * are only logged.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.imsdk.KwaiConversation;

import imbiz.ConversationManager;
import imbiz.GroupSessionManager;

import imchannel.ReceiptChannel;

import imcore.SessionListenerRegistry;
import imcore.ShareRuntimeHolder;

import imevent.DataUpdateEvent;
import imevent.ImEvent;
import imevent.MessageReadEvent;

import imutil.ImSchedulers;

import io.reactivex.internal.functions.Functions;

import java.util.Collections;
import java.util.List;

import logging.KwaiLogger;

import org.greenrobot.eventbus.EventBus;

import proto2.ImBasic;
import proto2.ImMessage;

import syncproto.ImDataUpdate;

public class DataUpdateCommandProcessor extends CommandProcessor {

  @Override
  public void process() {
    byte[] body = this.packet.getData();

    // A null or empty body leaves nothing to decode, so the packet is dropped without logging.
    if (body == null || body.length <= 0) {
      return;
    }

    long startTime = System.currentTimeMillis();
    KwaiLogger.log("start processDataUpdateMsg data.length=" + body.length
        + ", time=" + startTime);

    try {
      ImDataUpdate.DataUpdateMessage dataUpdateMsg =
          MessageNano.mergeFrom(new ImDataUpdate.DataUpdateMessage(), body);
      // Without a payload no type can be handled, so the whole update is ignored.
      if (dataUpdateMsg != null && dataUpdateMsg.payload != null) {
        byte[] data = dataUpdateMsg.payload;
        // Type codes with no case here, such as 6, fall through the switch and are dropped
        // silently.
        switch (dataUpdateMsg.type) {
          case 1:
            ImDataUpdate.UserInfoUpdate userInfoMsg =
                MessageNano.mergeFrom(new ImDataUpdate.UserInfoUpdate(), data);
            // The event's type code repeats the wire type, so subscribers can tell user-info,
            // follow and blacklist updates apart by that number alone.
            DataUpdateEvent userInfoDataUpdateEvent = new DataUpdateEvent(1);
            userInfoDataUpdateEvent.setSubBiz(subBiz);
            userInfoDataUpdateEvent.setData(userInfoMsg.items);
            EventBus.getDefault().post(userInfoDataUpdateEvent);
            break;

          case 2:
            ImDataUpdate.FollowUpdate followMsg =
                MessageNano.mergeFrom(new ImDataUpdate.FollowUpdate(), data);
            DataUpdateEvent followUpdateEvent = new DataUpdateEvent(2);
            followUpdateEvent.setSubBiz(subBiz);
            followUpdateEvent.setData(followMsg.items);

            EventBus.getDefault().post(followUpdateEvent);
            break;

          case 3:
            ImDataUpdate.BlacklistUpdate blackListMsg =
                MessageNano.mergeFrom(new ImDataUpdate.BlacklistUpdate(), data);
            DataUpdateEvent blackListDataUpdateEvent = new DataUpdateEvent(3);

            // 吧动态更新信息放到eventbus告知业务层
            blackListDataUpdateEvent.setSubBiz(subBiz);
            blackListDataUpdateEvent.setData(blackListMsg.items);
            EventBus.getDefault().post(blackListDataUpdateEvent);
            break;

          case 4:
            processRead(data, false);
            break;

          case 5:
            processReceipt(data);
            break;
          case 7:
            // The payload bytes are handed over unparsed, unlike the other update types.
            GroupSessionManager.getInstance(subBiz).handleUpdate(dataUpdateMsg.payload);
            break;
          case 11:
            ImDataUpdate.ConversationUpdate conversationUpdate =
                MessageNano.mergeFrom(new ImDataUpdate.ConversationUpdate(), data);
            if (conversationUpdate != null) {
              ImMessage.ChatTarget target = conversationUpdate.target;
              if (target != null) {
                // Only the target's type and id are used to build the conversation to refresh. The
                // refresh runs on the work scheduler, the no-op consumer discards its result and
                // an empty consumer takes its errors, so a failed refresh leaves no trace.
                KwaiConversation conversation =
                    new KwaiConversation(target.targetType, target.targetId);
                ConversationManager.getInstance(subBiz).refresh(conversation)
                    .subscribeOn(ImSchedulers.workScheduler)
                    .observeOn(ImSchedulers.resultScheduler)
                    .subscribe(EmptyConsumer.noopConsumer, Functions.emptyConsumer());
              }
            }
            break;
        }
      }

    } catch (InvalidProtocolBufferNanoException e) {
      // Only protobuf decode errors are caught here; any other runtime exception from the handlers
      // propagates to the caller of process.
      KwaiLogger.error(e);
    }
  }

  public final void processReceipt(byte[] data) {
    if (data == null) {
      return;
    }

    KwaiLogger.log("processReceiptMsg data.length=" + data.length);

    try {
      ImDataUpdate.ReceiptUpdate receipt =
          MessageNano.mergeFrom(new ImDataUpdate.ReceiptUpdate(), data);
      // A receipt without a chat target cannot be matched to a session, so it is skipped.
      if (receipt == null || receipt.target == null) {
        return;
      }

      ImMessage.ChatTarget sessionId = receipt.target;
      ReceiptChannel channel = ShareRuntimeHolder.createChannel(receipt.channelType);
      channel.setTargetId(sessionId.targetId);
      channel.setTargetType(sessionId.targetType);
      ImBasic.IntLongMessage clientSeqToSeqIdMap = receipt.clientSeqInfo;
      // At most one client seq is passed on: a present clientSeqInfo with value 42 becomes the
      // list ["42"], and a missing one becomes an empty list.
      final List<String> clientSeqs = clientSeqToSeqIdMap != null ?
          Collections.singletonList(String.valueOf(clientSeqToSeqIdMap.value)) :
          Collections.<String>emptyList();
      ShareRuntimeHolder.getInstance(null)
          .handleReceipt(channel, clientSeqs, false);

    } catch (InvalidProtocolBufferNanoException e) {
      KwaiLogger.error(e);
    }
  }

  // 已读回执的逻辑
  public final void processRead(byte[] data, boolean isDiscussion) {
    // Parses a ReadUpdate and posts a MessageReadEvent only when the session registry's
    // updateReadInfo returns true, the same steps ReadCommandProcessor.process takes.
    KwaiLogger.log("processReadMsg data.length=" + data.length + ", isDiscussion=" + isDiscussion);

    try {
      ImDataUpdate.ReadUpdate sb = ImDataUpdate.ReadUpdate.parseFrom(data);

      if (SessionListenerRegistry.getInstance(subBiz)
          .updateReadInfo(sb.targetId, sb.targetType, sb.readSeq)) {
        ImEvent event = new MessageReadEvent(sb.targetId, sb.targetType, sb.readSeq);
        event.setSubBiz(subBiz);
        EventBus.getDefault().post(event);
      }
    } catch (InvalidProtocolBufferNanoException e) {
      KwaiLogger.error(e);
    }
  }
}
