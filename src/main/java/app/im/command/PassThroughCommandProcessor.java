/*
 * Decodes a pass-through packet body and posts a PassThroughEvent with its bizType, payload, extra
 * and timestamp, tagged with the bound subBiz, on the default EventBus.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.greenrobot.eventbus.EventBus;

import jr.PassThroughProtos;

import logging.KwaiLogger;

import ua1.ChannelEvent;
import ua1.PassThroughEvent;

public class PassThroughCommandProcessor extends CommandProcessor {

    @Override
    public void process() {
        byte[] bytes = packet.getData();
        if (bytes != null && bytes.length > 0) {
            KwaiLogger.log("processPassThroughMsg data.length=" + bytes.length);

            // An empty body is skipped, and a malformed body is logged with no event posted.
            try {
                PassThroughProtos.PassThroughProto msg = MessageNano.mergeFrom(new PassThroughProtos.PassThroughProto(), bytes);
                if (msg != null) {
                    ChannelEvent event = new PassThroughEvent(msg.bizType, msg.payload, msg.extra, msg.timestamp);
                    event.setSubBiz(subBiz);
                    EventBus.getDefault().post(event);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                KwaiLogger.exception(e);
            }
        }


    }
}
