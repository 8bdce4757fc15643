/*
 * Plain holder of a URL and a label, both mutable and unset by default.
 */
package live.feed.bridge;

public class FeedAction {
    public String url;

    public String label;
}
