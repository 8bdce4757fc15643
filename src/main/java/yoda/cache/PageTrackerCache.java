package yoda.cache;

import yoda.sessionreport.SessionPageInfo;

/** The web page now shown, if any; prepared results for a page not yet shown wait on its page info. */
public final class PageTrackerCache {
    public static final PageTrackerCache INSTANCE = new PageTrackerCache();

    /** Nothing in this program marks a web page as shown, so prepared results always wait. */
    public SessionPageInfo getCurrentPage() {
        return null;
    }
}
