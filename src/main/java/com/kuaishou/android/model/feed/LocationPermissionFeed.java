package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A location permission item of a feed.
 */
public class LocationPermissionFeed extends BaseFeed {
}
