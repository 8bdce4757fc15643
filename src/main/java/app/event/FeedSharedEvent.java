package app.event;

import com.kwai.framework.model.feed.BaseFeed;

import patch.holder.BaseHolder;

/** A feed was shared; position is the place of the share target it went to. */
public class FeedSharedEvent extends BaseHolder<BaseFeed> {
    public final int position;

    public FeedSharedEvent(BaseFeed feed, int position) {
        super(feed);
        this.position = position;
    }
}
