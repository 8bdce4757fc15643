package com.kwai.framework.krn.bridges.share;

/**
 * A share that a page started through the share bridge: what it shares, and the page's callback
 * for the panel's events.
 */
public class ShareBridgeSession {
    public Callback callback;
    public Params shareParams;

    /** The page side of the bridge; each event is a JSON object. */
    public interface Callback {
        void onEvent(String json);
    }

    /** The share as the page described it. */
    public static class Params {
        public String mShareContent;
        public String mSubBiz;
        public String mShareObjectId;
        public String mLogParams;
    }
}
