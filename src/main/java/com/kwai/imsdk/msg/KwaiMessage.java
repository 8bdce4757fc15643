package com.kwai.imsdk.msg;

/**
 * One IM message of a conversation (target id and type): its server seq, the sender's client seq,
 * type, time and read state, as the packet handlers and the chat manager read them.
 */
public class KwaiMessage {
    public String target;
    public int targetType;
    public long seq;
    public long clientSeq;
    public String sender;
    public int msgType;
    public long createTime;
    public int readStatus;
    public int accountType;
    public int outboundStatus;
    public boolean fromPullOld;
    public byte[] content;
    public Placeholder placeHolder;

    public String getTarget() {
        return target;
    }

    public int getTargetType() {
        return targetType;
    }

    public long getSeq() {
        return seq;
    }

    public long getClientSeq() {
        return clientSeq;
    }

    public String getSender() {
        return sender;
    }

    public int getMsgType() {
        return msgType;
    }

    /** The local id: the sender's client seq, which is unique per sender. */
    public long getId() {
        return clientSeq;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setFromPullOld(boolean fromPullOld) {
        this.fromPullOld = fromPullOld;
    }

    /** A draft is a message of one's own that was never sent (outbound status 3). */
    public boolean isDraftOutboundStatus() {
        return outboundStatus == 3;
    }

    public boolean isPlaceHolderMsg() {
        return placeHolder != null;
    }

    public Placeholder getPlaceHolder() {
        return placeHolder;
    }

    /** A gap before this message must be pulled when it is more than one seq past the known max. */
    public boolean needPullOld(long maxSeq) {
        return maxSeq > 0 && seq > maxSeq + 1;
    }

    @Override
    public String toString() {
        return "KwaiMessage{target=" + target + ", targetType=" + targetType + ", seq=" + seq
                + ", clientSeq=" + clientSeq + ", sender=" + sender + ", msgType=" + msgType + "}";
    }

    /** A stretch of seqs the server holds back: valid when it spans seqs, expired after its time. */
    public static class Placeholder {
        public final long minSeq;
        public final long maxSeq;
        public final long expireTimeMs;

        public Placeholder(long minSeq, long maxSeq, long expireTimeMs) {
            this.minSeq = minSeq;
            this.maxSeq = maxSeq;
            this.expireTimeMs = expireTimeMs;
        }

        public boolean isValid() {
            return maxSeq > 0 && minSeq <= maxSeq;
        }

        public boolean isExpired() {
            return expireTimeMs > 0 && System.currentTimeMillis() > expireTimeMs;
        }
    }
}
