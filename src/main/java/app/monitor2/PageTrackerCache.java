package app.monitor2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import model.PageSampleRule;
import page.PageConfig;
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

    /** The page reports by page key (the hybrid tracker's name for getPageInfoMap). */
    public static final Map<String, KrnInitParams> pages = INSTANCE.pageInfoMap;

    /** The page objects by page key, held weakly. */
    public static final Map<String, WeakReference<Object>> pageRefs = PageMonitorContext.pageRefs;

    /** The hybrid content's configs by the hosting page's code (H5, kwApp and KRN), set by the monitor's host. */
    public static final Map<String, List<PageConfig>> h5Configs = new ConcurrentHashMap<>();
    public static final Map<String, List<PageConfig>> kwAppConfigs = new ConcurrentHashMap<>();
    public static final Map<String, List<PageConfig>> krnConfigs = new ConcurrentHashMap<>();

    /** Hybrid pages whose fully drawn check waits for their data load, or for their request end. */
    public static final List<String> dataLoadPages = new CopyOnWriteArrayList<>();
    public static final List<String> requestFinishPages = new CopyOnWriteArrayList<>();

    /** Of those, the pages that are fully drawn once their request ends. */
    public static final List<String> requestEndPageNames = new CopyOnWriteArrayList<>();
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

    public static List<PageConfig> getH5Config(String pageCode) {
        return configOf(h5Configs, pageCode);
    }

    public static List<PageConfig> getKwAppConfig(String pageCode) {
        return configOf(kwAppConfigs, pageCode);
    }

    public static List<PageConfig> getKrnConfig(String pageCode) {
        return configOf(krnConfigs, pageCode);
    }

    private static List<PageConfig> configOf(Map<String, List<PageConfig>> configs, String pageCode) {
        List<PageConfig> config = pageCode == null ? null : configs.get(pageCode);
        return config == null ? java.util.Collections.emptyList() : config;
    }

    public static boolean needsDataLoad(String pageName) {
        return dataLoadPages.contains(pageName);
    }

    public static boolean needsRequestFinish(String pageName) {
        return requestFinishPages.contains(pageName);
    }

    /** The report of the page whose page code is the H5 pattern URL, with its page key. */
    public static Map.Entry<String, KrnInitParams> findEntry(String patternUrl) {
        for (Map.Entry<String, KrnInitParams> entry : INSTANCE.pageInfoMap.entrySet()) {
            if (patternUrl.equals(entry.getValue().pageCode)) {
                return entry;
            }
        }
        return null;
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
