package imsdk;

/**
 * Stands in for the IM SDK's signal packet (not served by any registry): the fields of one packet
 * on the long link, under the SDK's short accessor names and the long names the packet handlers
 * use. Plain data; nothing is sent from here.
 */
public class ImPacket {
    private String uid;
    private String command;
    private long seqId;
    public int j;
    private byte[] data;
    private int errorCode;
    public String t;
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

    public void Q(String uid) { this.uid = uid; }
    public String b() { return uid; }
    public void P(String command) { this.command = command; }
    public String a() { return command; }
    public void T(long seqId) { this.seqId = seqId; }
    public long e() { return seqId; }
    public void S(int value) { this.j = value; }
    public void R(byte[] data) { this.data = data; }
    public byte[] c() { return data; }
    public void U(int errorCode) { this.errorCode = errorCode; }
    public int f() { return errorCode; }
    public String j() { return t; }
    public void V(int appId) { this.appId = appId; }
    public int M() { return appId; }
    public void W(int subBiz) { this.subBiz = subBiz; }
    public int k() { return subBiz; }
    public void X(String errorMsg) { this.errorMsg = errorMsg; }
    public String l() { return errorMsg; }
    public void Z(String kpn) { this.kpn = kpn; }
    public String E() { return kpn; }
    public void a0(long clientSeqId) { this.clientSeqId = clientSeqId; }
    public long F() { return clientSeqId; }
    public void c0(long timestamp) { this.timestamp = timestamp; }
    public long G() { return timestamp; }
    public void e0(String traceId) { this.traceId = traceId; }
    public String H() { return traceId; }
    public void b0(String cacheKey) { this.cacheKey = cacheKey; }
    public String N() { return cacheKey; }
    public void g0(String instanceId) { this.instanceId = instanceId; }
    public String J() { return instanceId; }
    public void f0(String extra) { this.extra = extra; }
    public String I() { return extra; }

    public String getCommand() { return command; }
    public byte[] getData() { return data; }
    public String getUid() { return uid; }
    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMsg; }
    public String getTraceContext() { return traceId; }
    public String getExtra() { return extra; }
    public byte[] getLogParam() { return logParam; }
    /** The sub-business the packet belongs to; null for the main business. */
    public String getSubBiz() { return subBizName; }
    public void setSubBiz(String subBiz) { this.subBizName = subBiz; }
}
