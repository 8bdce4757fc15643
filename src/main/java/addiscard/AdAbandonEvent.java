package addiscard;

import com.kwai.framework.model.feed.BaseFeed;

import patch.holder.BaseHolder;

/**
 * Posted when an ad is dropped from a feed page; the value is the ad's feed.
 */
public class AdAbandonEvent extends BaseHolder<BaseFeed> {
    public final int reason;

    public AdAbandonEvent(BaseFeed feed, int reason) {
        super(feed);
        this.reason = reason;
    }
}
