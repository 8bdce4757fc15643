package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A live-stream item of a feed.
 */
public class LiveStreamFeed extends BaseFeed {
}
