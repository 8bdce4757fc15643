package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A text banner item of a feed.
 */
public class TextBannerFeed extends BaseFeed {
}
