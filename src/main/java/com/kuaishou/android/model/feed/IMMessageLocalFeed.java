package com.kuaishou.android.model.feed;

import com.kwai.framework.model.feed.BaseFeed;

/**
 * A chat-message item placed in a feed on this device.
 */
public class IMMessageLocalFeed extends BaseFeed {
}
