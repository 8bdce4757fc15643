package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * An invalid item of a feed.
 */
public class InvalidFeed extends BaseFeed {
}
