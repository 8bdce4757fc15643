package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A hot insert item of a feed.
 */
public class HotInsertFeed extends BaseFeed {
}
