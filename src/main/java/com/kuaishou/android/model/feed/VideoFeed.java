package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A video item of a feed.
 */
public class VideoFeed extends BaseFeed {
}
