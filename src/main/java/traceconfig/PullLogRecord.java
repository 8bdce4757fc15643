package traceconfig;

/** One state record of a pushed trace task, sent as "performance_long_link". */
public final class PullLogRecord {
    public String pullLogBatchId;
    public String pullLogTaskId;
    public String pullSubTaskId;
    public int pullState;
    public int pullSubtype;
    public String errorMsg;
    public long timestamp;
    public long from;
}
