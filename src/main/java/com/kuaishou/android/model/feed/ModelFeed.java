package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A model item of a feed.
 */
public class ModelFeed extends BaseFeed {
}
