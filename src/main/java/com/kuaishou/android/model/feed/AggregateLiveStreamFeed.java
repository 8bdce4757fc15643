package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * An aggregate live-stream item of a feed.
 */
public class AggregateLiveStreamFeed extends BaseFeed {
}
