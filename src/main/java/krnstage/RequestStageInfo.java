package krnstage;

/** One recorded request stage: the page (or bundle), the request type, the operation and two times. */
public class RequestStageInfo {
    public final String pageId;
    public final String requestType;
    public final String operatorName;
    public final long startTime;
    public final long timeStampMs;

    public RequestStageInfo(String pageId, String requestType, String operatorName, long startTime, long timeStampMs) {
        this.pageId = pageId;
        this.requestType = requestType;
        this.operatorName = operatorName;
        this.startTime = startTime;
        this.timeStampMs = timeStampMs;
    }
}
