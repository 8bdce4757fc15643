package kdsprerequest;

/**
 * Timings of one pre-request against its page: when the request was sent and answered, and the
 * page's active time (t1), load start (t2) and end (t3). calculate() works out whether the
 * response came before the page needed it.
 */
public class PageLoadRecord {
    public long requestTime;
    public long responseTime;
    public long t1;
    public long t2;
    public long t3;
    /** Time the page waited for the response (0 when it was there before the load started). */
    public long waitTime;

    public void calculate() {
        waitTime = responseTime > t2 && t2 > 0 ? responseTime - t2 : 0L;
    }
}
