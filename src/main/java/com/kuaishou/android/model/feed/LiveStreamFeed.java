package com.kuaishou.android.model.feed;

/**
 * A live-stream item of a feed.
 */
public class LiveStreamFeed {
}
