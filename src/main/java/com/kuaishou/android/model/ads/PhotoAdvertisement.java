package com.kuaishou.android.model.ads;

/**
 * The advertisement that a feed photo carries.
 */
public class PhotoAdvertisement {

    /** One tracking entry of the ad. */
    public static class Track {
    }

    /** The ad's own data. */
    public static class AdData {
    }

    /** Goods shown with a live ad. */
    public static class LiveGoodsInfo {
    }

    /** Brand info shown with a search ad. */
    public static class SearchBrandInfo {
    }
}
