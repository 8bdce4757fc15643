package sharemodel;

import com.kwai.framework.model.feed.BaseFeed;

/** One thing a share request carries: the feed, its text and the share id (or channel) it goes under. */
public class ShareObject {
    public final BaseFeed feed;
    public final String text;
    public final String shareId;

    public ShareObject(BaseFeed feed, String text, String shareId) {
        this.feed = feed;
        this.text = text;
        this.shareId = shareId;
    }
}
