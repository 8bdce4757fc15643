/*
 * Predicates that classify a BaseFeed or a QPhoto as visible, filtered, hidden, live, pending or
 * an ad. Also provides a feed's type, a check against a position, and its FmpTracker status.
 */
package app.feed;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPhoto;

public interface FeedFilter {
  boolean isFeedVisible(BaseFeed e);
  boolean isFeedFiltered(BaseFeed e);
  boolean isFeedHidden(BaseFeed e);
  boolean isFeedHiddenByUser(BaseFeed e);
  boolean isFeedLive(BaseFeed e);

  boolean isFeedPending(BaseFeed e);

  boolean isFeedAd(BaseFeed e);
  int getFeedType(@androidx.annotation.NonNull BaseFeed e, boolean debug, boolean direction);
  boolean isFeedAtPosition(BaseFeed feed, int index);
  public boolean isStateAccepted(FmpTracker fmpTracker);
  FmpTracker getFeedStatus(BaseFeed feed);

  boolean isPhotoAd(QPhoto photo);

  boolean isPhotoLive(QPhoto photo);

  boolean isPhotoPending(QPhoto photo);

  boolean isPhotoHidden(QPhoto photo);

  boolean isPhotoFiltered(QPhoto qPhoto);
}
