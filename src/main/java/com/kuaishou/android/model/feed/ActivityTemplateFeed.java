package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * An activity template item of a feed.
 */
public class ActivityTemplateFeed extends BaseFeed {
}
