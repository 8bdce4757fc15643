package feed;

import java.io.Serializable;

/**
 * One post of a page the post plug-in loads (a feed page or a tag list).
 */
public class FeedItem implements Serializable {
}
