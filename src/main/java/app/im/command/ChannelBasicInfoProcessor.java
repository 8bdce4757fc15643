/*
 * Decodes a channel basic-info packet body into ChannelProtos.ChannelBasicInfoProto and posts a
 * ChannelInfoEvent, tagged with the packet's subBiz, on the default EventBus. It relies on
 * bindPacket having set packet and subBiz before process runs.
 */
package app.im.command;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.greenrobot.eventbus.EventBus;

import fr.ChannelProtos;

import logging.KwaiLogger;

import ua1.ChannelEvent;
import ua1.ChannelInfoEvent;

public class ChannelBasicInfoProcessor extends CommandProcessor {


    @Override
    public void process() {
        byte[] data = packet.getData();
        if (data != null && data.length > 0) {
            long currentTimeMillis = System.currentTimeMillis();
            KwaiLogger.log("start processChannelBasicInfoMsg data.length=" + data.length + ", time=" + currentTimeMillis);
            try {
                ChannelProtos.ChannelBasicInfoProto msg = MessageNano.mergeFrom(new ChannelProtos.ChannelBasicInfoProto(), data);
                // An empty body, a proto without basicInfo or a parse error posts nothing; a parse
                // error is only logged.
                if (msg != null && msg.basicInfo != null) {
                    ChannelEvent event = new ChannelInfoEvent(msg.basicInfo, msg.channelId);
                    event.setSubBiz(subBiz);
                    EventBus.getDefault().post(event);
                }
            } catch (InvalidProtocolBufferNanoException e) {
                KwaiLogger.exception(e);
            }
        }
    }
}
