package com.kuaishou.android.model.ads;

/**
 * The advertisement that a feed photo carries.
 */
public class PhotoAdvertisement {

    /** The splash (launch screen) ad shown again in the feed. */
    public boolean mIsSplashAd;

    /** A DSP or third-platform ad, which may be dropped from the first page. */
    public boolean mCanAbandon;

    public AdData mAdData;

    public boolean isSplashAd() {
        return mIsSplashAd;
    }

    public boolean canAdvertisementAbandoned() {
        return mCanAbandon;
    }

    /** One tracking entry of the ad. */
    public static class Track {
    }

    /** The ad's own data. */
    public static class AdData {
        /** The ad shows only within this many first pages; 0 for no limit. */
        public int mDisplayInTopPageNum;
    }

    /** Goods shown with a live ad. */
    public static class LiveGoodsInfo {
    }

    /** Brand info shown with a search ad. */
    public static class SearchBrandInfo {
    }
}
