// Stands in for the bundled web core's per-response info (com.kuaishou.webkit.extension.KsWebViewResponseInfo):
// where the core served one response from. No core runs on this host, so every flag stays false
// unless a caller sets it.
package com.kuaishou.webkit.extension;

public class KsWebViewResponseInfo {
    public boolean isMemoryCache;
    public boolean isDiskCache;
    public boolean isOfflineResource;
    public boolean isFromNoStatePrefetch;
    public boolean isPrefetchCache;
}
