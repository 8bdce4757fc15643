package com.kuaishou.krn.prerequest;

import java.util.Map;

/** A request a KRN page has sent ahead of its load: URL, method and form params, and whether the page used it. */
public class PrefetchRequest {
    public final String url;
    public final String method;
    public final Map<String, String> params;
    private volatile boolean hitPreRequest;

    public PrefetchRequest(String url, String method, Map<String, String> params) {
        this.url = url;
        this.method = method;
        this.params = params;
    }

    public void setIsHitPreRequest(boolean hit) {
        this.hitPreRequest = hit;
    }

    public boolean isHitPreRequest() {
        return hitPreRequest;
    }
}
