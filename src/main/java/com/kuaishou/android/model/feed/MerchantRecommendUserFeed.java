package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A merchant recommend user item of a feed.
 */
public class MerchantRecommendUserFeed extends BaseFeed {
}
