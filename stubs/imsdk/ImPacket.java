/*
 * Keeps each packet field in its own member behind a setter and getter; the sub-business is held
 * twice, as an int through setSubBizId and as a name through setSubBiz, and logParam has no
 * setter, so it stays null.
 */
package imsdk;

/**
 * Stands in for the IM SDK's signal packet (not served by any registry): the fields of one packet
 * on the long link, with their accessors. Plain data; nothing is sent from here.
 */
public class ImPacket {
    private String uid;
    private String command;
    private long seqId;
    public int version;
    private byte[] data;
    private int errorCode;
    public String messageId;
    private int appId;
    private int subBiz;
    private String errorMsg;
    private String kpn;
    private long clientSeqId;
    private long timestamp;
    private String traceId;
    private String cacheKey;
    private String instanceId;
    private String extra;
    private String subBizName;
    private byte[] logParam;

    public void setUid(String uid) { this.uid = uid; }
    public String getUid() { return uid; }
    public void setCommand(String command) { this.command = command; }
    public String getCommand() { return command; }
    public void setSeqId(long seqId) { this.seqId = seqId; }
    public long getSeqId() { return seqId; }
    public void setVersion(int version) { this.version = version; }
    public void setData(byte[] data) { this.data = data; }
    public byte[] getData() { return data; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public int getErrorCode() { return errorCode; }
    public String getMessageId() { return messageId; }
    public void setAppId(int appId) { this.appId = appId; }
    public int getAppId() { return appId; }
    public void setSubBizId(int subBiz) { this.subBiz = subBiz; }
    public int getSubBizId() { return subBiz; }
    public void setErrorMessage(String errorMsg) { this.errorMsg = errorMsg; }
    public String getErrorMessage() { return errorMsg; }
    public void setKpn(String kpn) { this.kpn = kpn; }
    public String getKpn() { return kpn; }
    public void setClientSeqId(long clientSeqId) { this.clientSeqId = clientSeqId; }
    public long getClientSeqId() { return clientSeqId; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getTimestamp() { return timestamp; }
    public void setTraceContext(String traceId) { this.traceId = traceId; }
    public String getTraceContext() { return traceId; }
    public void setCacheKey(String cacheKey) { this.cacheKey = cacheKey; }
    public String getCacheKey() { return cacheKey; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public String getInstanceId() { return instanceId; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getExtra() { return extra; }

    public byte[] getLogParam() { return logParam; }
    /** The sub-business the packet belongs to; null for the main business. */
    public String getSubBiz() { return subBizName; }
    public void setSubBiz(String subBiz) { this.subBizName = subBiz; }
}
