package kdsprerequest;

/**
 * Timings of one pre-request against its page: when the request was sent and answered, and the
 * page's active duration, load start and end. calculate() works out whether the
 * response came before the page needed it.
 */
public class PageLoadRecord {
    public long requestTime;
    public long responseTime;
    public long activeDuration;
    public long loadStartTime;
    public long loadEndTime;
    /** Time the page waited for the response (0 when it was there before the load started). */
    public long waitTime;

    public void calculate() {
        waitTime = responseTime > loadStartTime && loadStartTime > 0 ? responseTime - loadStartTime : 0L;
    }
}
