package yoda.sessionreport;

import java.util.ArrayList;
import java.util.List;

import app.hybrid.MatchedResult;

/** One web page session's prepare state: results waiting for the page, and whether the page can take injected resources. */
public class SessionPageInfo {
    public Boolean blinkSupport;
    private final List<MatchedResult> pendingResults = new ArrayList<>();

    public List<MatchedResult> getPendingResults() {
        return pendingResults;
    }
}
