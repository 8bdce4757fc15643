package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A live-stream item wrapped for a list that shows it among other kinds.
 */
public class LiveStreamFeedWrapper extends BaseFeed {
}
