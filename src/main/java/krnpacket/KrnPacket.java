package krnpacket;

/**
 * A KRN page's signal packet, sent over the IM long link instead of HTTP. Its fields follow the
 * IM packet's; data is its body.
 */
public class KrnPacket {
    private String uid;
    public String command;
    public long seqId;
    public int version;
    public byte[] data;
    public int errorCode;
    public String messageId;
    public int appId;
    public int subBiz;
    public String errorMsg;
    public String kpn;
    public long clientSeqId;
    public long timestamp;
    public String traceId;
    public String cacheKey;
    public String instanceId;
    public String extra;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
