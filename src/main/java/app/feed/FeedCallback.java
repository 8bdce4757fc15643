/*
 * Callbacks keyed by an FmpTracker for start, end, error and load-finished events. They also
 * answer queries about loading, readiness and loading more, supply insert info, and report added
 * photos.
 */
package app.feed;

import com.velbeno.gifshow.entity.QPhoto;

import java.util.List;

public interface FeedCallback {
  void onStart(FmpTracker tracker);

  void onEnd(FmpTracker tracker);

  void onError(FmpTracker tracker, String msg);

  boolean canHandle(FmpTracker tracker);

  void onLoaded(FmpTracker tracker, boolean success);

  boolean isLoading(FmpTracker tracker);

  boolean isReady(FmpTracker tracker);

  boolean canLoadMore(FmpTracker tracker);

  FeedInsertInfo getInfo(FmpTracker tracker);
  void onPhotosAdded(List<QPhoto> photos);
}
