package yoda.cache;

import yoda.sessionreport.SessionPageInfo;

/** The web page now shown, if any; prepared results for a page not yet shown wait on its page info. */
public final class PageTrackerCache {
    public static final PageTrackerCache INSTANCE = new PageTrackerCache();

    private volatile SessionPageInfo currentPage;

    public SessionPageInfo getCurrentPage() {
        return currentPage;
    }
}
