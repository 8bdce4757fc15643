package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A mini-program (applet) item of a feed.
 */
public class AppletsFeed extends BaseFeed {
}
