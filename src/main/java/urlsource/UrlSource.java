package urlsource;

import com.velbeno.gifshow.model.CDNUrl;

/** A player input from plain addresses. */
public final class UrlSource {
    private UrlSource() {
    }

    public static class Params {
        public CDNUrl[] urls;
    }
}
