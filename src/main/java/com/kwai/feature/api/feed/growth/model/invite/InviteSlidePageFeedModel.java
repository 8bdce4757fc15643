package com.kwai.feature.api.feed.growth.model.invite;

import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;

import app.feed2.PhotoTypes;

/**
 * A invite-page item of a feed; it tells PhotoTypes its photo type.
 */
public class InviteSlidePageFeedModel extends BaseFeed {

    public static void registerPhotoTypeProvider() {
        PhotoTypes.registerProvider(InviteSlidePageFeedModel.class, feed -> PhotoType.INVITE_PAGE_FEED);
    }
}
