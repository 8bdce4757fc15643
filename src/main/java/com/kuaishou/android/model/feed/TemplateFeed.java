package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A template item of a feed.
 */
public class TemplateFeed extends BaseFeed {
}
