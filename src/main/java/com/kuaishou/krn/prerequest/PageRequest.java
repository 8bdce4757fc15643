package com.kuaishou.krn.prerequest;

/** A KRN page's own data request: its page (bundle) and URL. */
public class PageRequest {
    public final String pageId;
    public final String url;

    public PageRequest(String pageId, String url) {
        this.pageId = pageId;
        this.url = url;
    }
}
