// Stands in for the IM SDK's read-receipt channel (not served by any registry): a conversation
// (target id and type) on a channel type, whose receipts the runtime applies.
package imchannel;

public final class ReceiptChannel {
    public final int channelType;
    private String targetId;
    private int targetType;

    public ReceiptChannel(int channelType) {
        this.channelType = channelType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }
}
