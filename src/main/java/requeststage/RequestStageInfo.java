package requeststage;

/** The times of one KRN data request: the page (or preloaded bundle/component) it served, fetch and parse. */
public class RequestStageInfo {
    public int pageUniqueId;
    public String bundleId;
    public String componentName;
    public String requestUrl;
    public long startTime;
    public long endTime;
    public long parseStartTime;
    public long parseEndTime;
}
