// Stands in for the feed-list type (obfuscated as app.util3.h0_2) that a feed page hands the
// duplicate-feed monitor; the type only, since nothing calls a member of it.
package app.util3;

public interface FeedList<T> {
}
