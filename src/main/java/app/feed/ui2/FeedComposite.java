/*
 * Merges Readiness and FeedItem into one type without adding members.
 */
package app.feed.ui2;

import app.factory.Readiness;
import app.feeditem.FeedItem;

public interface FeedComposite extends Readiness, FeedItem { }
