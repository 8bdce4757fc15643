/*
 * Checks how a consumer built around a held photo takes fields from a newly loaded photo. When the
 * loaded photo has reward info, its reward info and hyper tag are handed over as the same objects.
 * When it has none, nothing is handed over.
 */
package app.reward;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.HyperTag;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.RewardPhotoInfo;
import com.velbeno.gifshow.entity.QPhoto;
import org.junit.Test;

public class RewardPhotoConsumerTest {
  /**
   * Wraps a bare meta in a feed and a photo, so the meta can be read back later through
   * getPhotoMeta.
   */
  private static QPhoto photo(PhotoMeta meta) {
    VideoFeed feed = new VideoFeed();
    feed.set(meta);
    return new QPhoto(feed);
  }

  @Test
  public void loadedPhotoHandsItsRewardInfoAndHyperTagToTheHeldPhoto() {
    QPhoto held = photo(new PhotoMeta());
    PhotoMeta loaded = new PhotoMeta();
    loaded.mRewardPhotoInfo = new RewardPhotoInfo();
    loaded.mHyperTag = new HyperTag();
    new RewardPhotoConsumer(held).accept(photo(loaded));
    // assertSame requires the very objects of the loaded meta, not copies.
    assertSame(loaded.mRewardPhotoInfo, held.getPhotoMeta().mRewardPhotoInfo);
    assertSame(loaded.mHyperTag, held.getPhotoMeta().mHyperTag);
  }

  @Test
  public void loadedPhotoWithoutRewardInfoChangesNothing() {
    QPhoto held = photo(new PhotoMeta());
    PhotoMeta loaded = new PhotoMeta();
    loaded.mHyperTag = new HyperTag();
    // Without reward info, even the hyper tag that is present is not taken.
    new RewardPhotoConsumer(held).accept(photo(loaded));
    assertNull(held.getPhotoMeta().mHyperTag);
  }
}
