// Stands in for the IM SDK's read event (not served by any registry): a conversation was read up
// to a seq.
package imevent;

public class MessageReadEvent extends ImEvent {
    public final String targetId;
    public final int targetType;
    public final long readSeq;

    public MessageReadEvent(String targetId, int targetType, long readSeq) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.readSeq = readSeq;
    }
}
