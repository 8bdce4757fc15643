package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A find tk item of a feed.
 */
public class FindTkFeed extends BaseFeed {
}
