package pageload;

import com.kuaishou.krn.log.model.KrnPageLoadTimeReporter;

/** Adds one slow request to a page-load reporter's list and to its total request time. */
public class ReportRunnable implements Runnable {
    private final KrnPageLoadTimeReporter reporter;
    private final NetworkRequestRecord record;

    public ReportRunnable(KrnPageLoadTimeReporter reporter, NetworkRequestRecord record) {
        this.reporter = reporter;
        this.record = record;
    }

    @Override
    public void run() {
        synchronized (reporter) {
            reporter.networkRequests.add(record);
            reporter.requestTimeSum += record.requestTime;
        }
    }
}
