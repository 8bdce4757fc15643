package com.kwai.yoda.session;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** A page session's facts: whether offline range requests are served, and the packages that refuse them. */
public class SessionPageInfoModule {
    public final SessionPageInfo sessionPageInfo = new SessionPageInfo();

    public static class SessionPageInfo {
        public final PageInfoData pageInfoData = new PageInfoData();
    }

    public static class PageInfoData {
        public volatile boolean supportRange;
        public final Set<String> disableRangeHyIds = new CopyOnWriteArraySet<>();

        public void addDisableRangeHyId(String hyId) {
            if (hyId != null) {
                disableRangeHyIds.add(hyId);
            }
        }
    }
}
