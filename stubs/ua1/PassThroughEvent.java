// Stands in for the IM SDK's pass-through event (not served by any registry): a business payload
// that came through the IM link.
package ua1;

public class PassThroughEvent extends ChannelEvent {
    public final int bizType;
    public final byte[] payload;
    public final String extra;
    public final long timestamp;

    public PassThroughEvent(int bizType, byte[] payload, String extra, long timestamp) {
        this.bizType = bizType;
        this.payload = payload;
        this.extra = extra;
        this.timestamp = timestamp;
    }
}
