package yoda.cache;

import yoda.sessionreport.SessionPageInfo;

/** A page's prepare task: the session page info its prepared results are queued on or injected into. */
public class KrnBuildConfig {
    public final SessionPageInfo pageInfo;

    public KrnBuildConfig(SessionPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
