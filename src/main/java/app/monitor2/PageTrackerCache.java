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

    /** The page reports by page key (the fail-rate tracker's name for getPageInfoMap). */
    public static Map<String, KrnInitParams> events() {
        return INSTANCE.pageInfoMap;
    }

    /** Whether the config's fail-rate ignore list names the page. */
    public static boolean isIgnoredPage(String pageName) {
        List<String> pages = PageMonitorContext.failRateIgnorePages;
        return pages != null && pages.contains(pageName);
    }

    /** Whether a first frame is looked for: not when the config's first-frame ignore list names the page. */
    public static boolean isIgnoredPageName(String pageName) {
        List<String> pages = PageMonitorContext.firstFrameIgnoreParents;
        return pages != null && pages.contains(pageName);
    }

    /** Only activities and fragments are pages whose lifecycle the trackers follow. */
    public static boolean shouldTrack(Object page, String pageName) {
        return page instanceof android.app.Activity || page instanceof androidx.fragment.app.Fragment;
    }

    public static void removePage(String pageKey) {
        INSTANCE.pageInfoMap.remove(pageKey);
    }

    /** A view that cannot hold the first-frame probe: absent, or not a view group. */
    public static boolean isInvalidView(android.view.View view) {
        return !(view instanceof android.view.ViewGroup);
    }

    public boolean isFirstFrameDrawn(String hostKey) {
        return firstFrameDrawnHosts.contains(hostKey);
    }

    /** Whether the host is one of the pages the config checks for jump-outs. */
    public boolean isTrackable(String hostKey) {
        List<String> pages = PageMonitorContext.checkJumpOutPages;
        return pages != null && pages.contains(hostKey);
    }

    private static final java.util.Deque<String> RECENT_LOGS = new java.util.concurrent.ConcurrentLinkedDeque<>();
    private static final int MAX_RECENT_LOGS = 100;

    /** Keeps one lifecycle log line for a page (the last 100 are kept). */
    public static void trace(String message, Object page) {
        RECENT_LOGS.addLast(System.currentTimeMillis() + " " + page.getClass().getSimpleName() + ": " + message + "\n");
        while (RECENT_LOGS.size() > MAX_RECENT_LOGS) {
            RECENT_LOGS.pollFirst();
        }
    }

    /** The recent lifecycle log lines, oldest first. */
    public static List<String> recentLogs() {
        return new java.util.ArrayList<>(RECENT_LOGS);
    }
}
