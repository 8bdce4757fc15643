/*
 * Builds the per-photo state for duplicate-feed monitoring from a Params bundle, gated by a
 * process-wide switch. The switch is read once through a memoized supplier, so its first value
 * holds for the rest of the process. When the switch is off, the instance keeps only the photo id
 * and leaves its collaborators null. When it is on, the caller's collector and report config are
 * used, or defaults are built in their place. Two single-thread executors are shared by every
 * instance, one for collecting work and one for reporting work.
 */
package app.feed.monitor;

import com.kwai.component.feedsmonitor.DefaultReportConfig;
import com.kwai.component.feedsmonitor.DuplicateMonitorSwitch;
import com.kwai.component.feedsmonitor.report.FeedReportLifecycle;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.robust.PatchProxy;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.feed.check.FeedMonitor;
import app.feed.collect.DuplicateFeedCollector;
import app.feed.report.ReportConfig;

import app.util3.FeedList;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

public class DuplicateFeedMonitor {
    /**
     * Backed by a single worker thread, so collection tasks submitted here run one at a time in
     * submission order.
     */
    public static final Executor duplicateCollectExecutor;
    public static final Executor duplicateReportExecutor;

    /**
     * Memoized: the switch is evaluated on the first get() and that result is reused on every
     * later call.
     */
    public static final Supplier<Boolean> enabledSupplier;

    public String photoId;
    public FeedCallbackHolder config;
    public FeedMonitor monitor;
    public FeedReportLifecycle lifecycle;
    public Supplier<String> ticketSupplier;

    public DuplicateFeedCollector collector;
    public ReportConfig reportConfig;

    public boolean reported;
    public io.reactivex.disposables.Disposable startTime;
    public io.reactivex.disposables.Disposable endTime;

    static {
        ThreadFactoryBuilder collectThreadFactory = new ThreadFactoryBuilder();
        collectThreadFactory.setNameFormat("duplicate-collect-thread-%d");
        duplicateCollectExecutor = Executors.newSingleThreadExecutor(collectThreadFactory.build());
        ThreadFactoryBuilder reportThreadFactory = new ThreadFactoryBuilder();
        reportThreadFactory.setNameFormat("duplicate-report-thread-%d");
        duplicateReportExecutor = Executors.newSingleThreadExecutor(reportThreadFactory.build());
        enabledSupplier = Suppliers.memoize(DuplicateMonitorSwitch.INSTANCE);
    }

    /**
     * Mutable argument bundle. Its constructor sets only photoId, and every other field is
     * optional and may stay null.
     */
    public static class Params {
        public String photoId;
        public FeedCallbackHolder config;
        public FeedMonitor monitor;
        public FeedReportLifecycle lifecycle;
        public Supplier<String> ticketSupplier;

        public DuplicateFeedCollector collector;
        public ReportConfig reportConfig;
        public FeedList<BaseFeed> feeds;

        public Params(String photoId) {
            if (PatchProxy.applyVoidOneRefs(photoId, this, Params.class, "1")) {
                return;
            }
            this.photoId = photoId;
        }
    }

    public DuplicateFeedMonitor(Params params) {
        if (PatchProxy.applyVoidOneRefs(params, this, DuplicateFeedMonitor.class, "1")) {
            return;
        }
        // With monitoring off, the instance keeps only photoId, so callers must cope with a null
        // monitor, collector and reportConfig.
        if (!enabledSupplier.get()) {
            this.photoId = params.photoId;
            this.config = null;
            this.monitor = null;
            this.lifecycle = null;

            this.collector = null;
            this.reportConfig = null;
            return;
        }
        this.photoId = params.photoId;
        this.config = params.config;
        this.monitor = params.monitor;
        this.lifecycle = params.lifecycle;
        this.ticketSupplier = params.ticketSupplier;

        // A freshly built collector is enabled only when a monitor is present and reports itself
        // enabled. The feeds list is passed along even if it is null.
        this.collector = params.collector != null ? params.collector : new DuplicateFeedCollector(this.photoId, this.monitor != null && this.monitor.isEnabled(), params.feeds);
        this.reportConfig = params.reportConfig != null ? params.reportConfig : DefaultReportConfig.INSTANCE;
    }
}
