package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.ads.PhotoAdvertisement;
import com.velbeno.gifshow.entity.QPhoto;

/**
 * Reads the advertisement of a feed item.
 */
public final class FeedAdHelper {

    private FeedAdHelper() {
    }

    /** The photo's ad, or null when it is no ad. */
    public static PhotoAdvertisement getAdvertisement(QPhoto photo) {
        return photo == null || photo.mEntity == null ? null : photo.mEntity.get(PhotoAdvertisement.class);
    }
}
