package com.kuaishou.android.model.mix;

/**
 * Updates a photo's meta in place.
 */
public final class PhotoMetaHelper {

    private PhotoMetaHelper() {
    }

    /** Takes over the reward info and hyper tag of a freshly loaded copy of the photo. */
    public static void updateRewardPhotoInfo(PhotoMeta meta, RewardPhotoInfo rewardPhotoInfo, HyperTag hyperTag) {
        if (meta == null) {
            return;
        }
        meta.mRewardPhotoInfo = rewardPhotoInfo;
        meta.mHyperTag = hyperTag;
    }
}
