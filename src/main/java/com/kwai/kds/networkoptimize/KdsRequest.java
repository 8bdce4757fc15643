package com.kwai.kds.networkoptimize;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One request of a page as the optimizer sees it: the page, the URL and the caller's request.
 * Two requests of the same page to the same URL are equal, so a page's request finds the
 * pre-request made for it. Extras (e.g. the React context) ride along.
 */
public class KdsRequest<T> {
    private final String pageId;
    private final String url;
    private final T request;
    private final Map<String, Object> extras = new ConcurrentHashMap<>();

    public KdsRequest(String pageId, String url, T request) {
        this.pageId = pageId;
        this.url = url;
        this.request = request;
    }

    public String getPageId() {
        return pageId;
    }

    public String getUrl() {
        return url;
    }

    public T getRequest() {
        return request;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public KdsRequest<T> putExtra(String key, Object value) {
        if (key != null && value != null) {
            extras.put(key, value);
        }
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KdsRequest)) {
            return false;
        }
        KdsRequest<?> other = (KdsRequest<?>) o;
        return Objects.equals(pageId, other.pageId) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageId, url);
    }
}
