package app.monitor2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import model.PageSampleRule;
import pagemonitor.PageMonitorContext;
import pagestage.KrnInitParams;

/**
 * What the page trackers share: each page's load report by page key, the hosts whose first frame
 * was drawn, the page the user came from, and the jump-out sample rules.
 */
public final class PageTrackerCache {
    public static final PageTrackerCache INSTANCE = new PageTrackerCache();

    /** Sample rules by page name; "default" covers pages without one. */
    public static final List<PageSampleRule> sampleRules = new CopyOnWriteArrayList<>();

    private final Map<String, KrnInitParams> pageInfoMap = new ConcurrentHashMap<>();
    private final Set<String> firstFrameDrawnHosts = ConcurrentHashMap.newKeySet();
    private volatile String currentSource;

    private PageTrackerCache() {
    }

    public Map<String, KrnInitParams> getPageInfoMap() {
        return pageInfoMap;
    }

    public String getCurrentSource() {
        return currentSource;
    }

    public boolean isFirstFrameDrawn(String hostKey) {
        return firstFrameDrawnHosts.contains(hostKey);
    }

    /** Whether the host is one of the pages the config checks for jump-outs. */
    public boolean isTrackable(String hostKey) {
        List<String> pages = PageMonitorContext.checkJumpOutPages;
        return pages != null && pages.contains(hostKey);
    }
}
