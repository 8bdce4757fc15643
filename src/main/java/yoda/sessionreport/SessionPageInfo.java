/*
 * Holds one web page session's prepare and preconnect facts as plain mutable fields for reporting,
 * with the url behind accessors. pendingResults keeps the MatchedResults that are waiting for this
 * page.
 */
package yoda.sessionreport;

import java.util.ArrayList;
import java.util.List;

import app.hybrid.MatchedResult;

/** One web page session's prepare state: results waiting for the page, and whether the page can take injected resources. */
public class SessionPageInfo {
    /**
     * A Boolean rather than a boolean, so null stays a third state apart from true and false.
     */
    public Boolean blinkSupport;
    private String url;
    public String prepareState;
    public String prepareStage;
    public String cancelReason;
    public String entry;
    public String prepareExtra;
    public String prepareDetail;
    public String injectCodeCacheErrors;
    public Object pageLoadInfo;
    public long blinkInjectedEnd;
    public long blinkSupportSt;
    public long blinkSupportEt;
    public long ksPreConnectSt;
    public long ksPreConnectEt;
    public String ksPreConnectResult;
    public List<String> ksPreConnectHostList;
    public List<String> ksResolveDNSHostList;
    public long stableConfigInitTime;
    public long configInitTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Final and made with the object, so getPendingResults never returns null; callers add to this
     * same ArrayList.
     */
    private final List<MatchedResult> pendingResults = new ArrayList<>();

    public List<MatchedResult> getPendingResults() {
        return pendingResults;
    }
}
