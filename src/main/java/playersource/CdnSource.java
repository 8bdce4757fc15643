package playersource;

import com.velbeno.gifshow.model.CDNUrl;

/** A player input from a list of CDN addresses. */
public final class CdnSource {
    private CdnSource() {
    }

    /** The CDN addresses in the order to try, and the address to use when all fail. */
    public static class Params {
        public CDNUrl[] urls;
        public String defaultUrl;
    }
}
