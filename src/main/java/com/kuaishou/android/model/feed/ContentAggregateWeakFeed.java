package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A content aggregate weak item of a feed.
 */
public class ContentAggregateWeakFeed extends BaseFeed {
}
