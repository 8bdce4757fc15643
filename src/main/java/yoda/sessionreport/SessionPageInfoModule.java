package yoda.sessionreport;

/**
 * A page session's load facts: whether its url was loaded for the first time, how it was loaded
 * (loadUrl, loadData_match, loadData_miss), where cached data came from, and its prepare info.
 */
public class SessionPageInfoModule extends com.kwai.yoda.session.SessionPageInfoModule {
    public boolean urlFirstLoad;
    public String loadType;
    public String cacheSource;
    private final yoda.sessionreport.SessionPageInfo pageInfo = new yoda.sessionreport.SessionPageInfo();

    public yoda.sessionreport.SessionPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setLoadType(String loadType) {
        this.loadType = loadType;
    }

    public void setCacheSource(String cacheSource) {
        this.cacheSource = cacheSource;
    }
}
