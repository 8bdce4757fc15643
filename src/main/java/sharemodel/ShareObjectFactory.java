/*
 * The only way to create an instance is the static ofShare, which passes feed, text and share id
 * unchanged to the ShareObject constructor.
 */
package sharemodel;

import com.kwai.framework.model.feed.BaseFeed;

/** Makes the share object of a feed. */
public class ShareObjectFactory extends ShareObject {

    private ShareObjectFactory(BaseFeed feed, String text, String shareId) {
        super(feed, text, shareId);
    }

    public static ShareObjectFactory ofShare(BaseFeed feed, String text, String shareId) {
        return new ShareObjectFactory(feed, text, shareId);
    }
}
