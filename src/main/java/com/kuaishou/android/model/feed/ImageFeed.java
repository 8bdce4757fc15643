package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A picture item of a feed.
 */
public class ImageFeed extends BaseFeed {
}
