/*
 * Decodes a read-receipt packet and, when the session registry accepts the new read seq for the
 * target, posts a MessageReadEvent tagged with the subBiz on the default EventBus.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import imcore.SessionListenerRegistry;

import imevent.ImEvent;
import imevent.MessageReadEvent;

import logging.KwaiLogger;

import org.greenrobot.eventbus.EventBus;

import syncproto.ImDataUpdate;

public class ReadCommandProcessor extends CommandProcessor {

  public boolean isDiscussion = false;

  @Override
  public void process() {
    byte[] data = this.packet.getData();
    if (data == null) {
      return;
    }

    // data is non-null here, since its length is logged before parsing; isDiscussion appears only
    // in this log.
    KwaiLogger.log("processReadMsg data.length=" + data.length + ", isDiscussion=" + isDiscussion);

    try {
      ImDataUpdate.ReadUpdate readInfo = ImDataUpdate.ReadUpdate.parseFrom(data);

      // The read seq is applied through the registry first, and whether the event is posted
      // depends on the boolean result.
      if (SessionListenerRegistry.getInstance(subBiz)
          .updateReadInfo(readInfo.targetId, readInfo.targetType, readInfo.readSeq)) {
        ImEvent event = new MessageReadEvent(readInfo.targetId, readInfo.targetType,
            readInfo.readSeq);
        event.setSubBiz(subBiz);
        EventBus.getDefault().post(event);
      }
    } catch (InvalidProtocolBufferNanoException e) {
      // A malformed body is logged and dropped, and no read info is updated.
      KwaiLogger.error(e);
    }
  }

  /**
   * Returns this so the flag can be set while chaining the processor's setup.
   */
  public ReadCommandProcessor setDiscussion(boolean discussion) {
    isDiscussion = discussion;
    return this;
  }
}
