// Stands in for the IM SDK's message converter (not served by any registry): turns a message of
// the IM protocol into the SDK's message, and marks it read against a conversation's read seq.
package imcore;

import com.kwai.imsdk.msg.KwaiMessage;
import com.kwai.imsdk.msg.KwaiMsg;

import proto2.ImMessage;

public final class MessageConverter {
    private MessageConverter() {
    }

    /** Null for a null message. targetType is the conversation type the command carried. */
    public static KwaiMsg convert(String subBiz, ImMessage.Message pb, String extra, int targetType) {
        if (pb == null) {
            return null;
        }
        KwaiMsg message = new KwaiMsg();
        message.target = pb.targetId;
        message.targetType = targetType;
        message.seq = pb.seqId;
        message.clientSeq = pb.clientSeqId;
        message.sender = pb.fromUid;
        message.msgType = pb.contentType;
        message.content = pb.content;
        message.createTime = pb.timestampMs;
        if (pb.placeholder != null) {
            message.placeHolder = new KwaiMessage.Placeholder(pb.placeholder.minSeq,
                    pb.placeholder.maxSeq, pb.placeholder.expireTimeMs);
        }
        return message;
    }

    /** Read status 1 when the message is at or below the read seq, else 0. */
    public static void applyReadSeq(long readSeq, KwaiMessage message) {
        message.setReadStatus(message.getSeq() <= readSeq ? 1 : 0);
    }
}
