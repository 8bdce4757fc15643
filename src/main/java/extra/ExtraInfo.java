package extra;

/**
 * Extra information that a feed item carries (app/feed/model/FeedModel.getExtra).
 */
public class ExtraInfo {
}
