// Stands in for the IM SDK's channel info event (not served by any registry): a channel's basic info
// arrived.
package ua1;

import fr.ChannelProtos;

public class ChannelInfoEvent extends ChannelEvent {
    public final ChannelProtos.ChannelBasicInfo basicInfo;
    public final String channelId;

    public ChannelInfoEvent(ChannelProtos.ChannelBasicInfo basicInfo, String channelId) {
        this.basicInfo = basicInfo;
        this.channelId = channelId;
    }
}
