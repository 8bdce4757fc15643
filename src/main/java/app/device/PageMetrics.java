package app.device;

import java.util.List;

/** The common parameters one API path drops: query names and body names (either may be null). */
public final class PageMetrics {

    public final List<String> query;

    public final List<String> body;

    public PageMetrics(List<String> query, List<String> body) {
        this.query = query;
        this.body = body;
    }
}
