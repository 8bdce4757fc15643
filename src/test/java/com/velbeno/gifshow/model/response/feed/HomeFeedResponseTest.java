/*
 * Parses a fixed two-feed page with the registry's shared Gson instance into a HomeFeedResponse
 * and checks the resulting QPhoto fields. It then stamps the photos with a source and the page's
 * llsid. A second test writes the image-list feed back to JSON and reads it as a QPhoto to check
 * the round trip. IocTable.install runs once, before both tests.
 */
package com.velbeno.gifshow.model.response.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.feed2.QPhotoUtils;
import app.gson.GsonRegistry;
import com.kuaishou.android.model.mix.CommonMeta;
import com.velbeno.gifshow.entity.QPhoto;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedResponseTest {
  /**
   * The first feed carries video fields: duration, comment count and one main_mv_urls entry. The
   * second carries ext_params with a list of two images, which isAtlasPhotos recognises. A pcursor
   * of no_more makes hasMore false.
   */
  private static final String PAGE = "{\"llsid\":\"L1\",\"pcursor\":\"no_more\",\"feeds\":["
      + "{\"id\":\"p1\",\"user_id\":\"u1\",\"user_name\":\"Ann\",\"exp_tag\":\"e1\",\"comment_count\":3,"
      + "\"duration\":5000,\"main_mv_urls\":[{\"cdn\":\"c\",\"url\":\"http://v/1.mp4\"}]},"
      + "{\"id\":\"p2\",\"user_id\":\"u2\",\"ext_params\":{\"type\":1,\"list\":[\"a.jpg\",\"b.jpg\"]}}]}";

  @BeforeClass
  public static void installIoc() {
    IocTable.install();
  }

  @Test
  public void pageOfFeedsParsesIntoPhotosAndIsStampedWithItsSource() {
    HomeFeedResponse page = GsonRegistry.kwaiGson.fromJson(PAGE, HomeFeedResponse.class);
    List<QPhoto> photos = page.getItems();
    assertFalse(page.hasMore());
    assertEquals(2, photos.size());

    QPhoto video = photos.get(0);
    assertEquals("p1", video.getPhotoId());
    assertEquals("u1", video.getUserId());
    assertEquals("Ann", video.getUser().getName());
    assertTrue(video.isVideoType());
    assertEquals("http://v/1.mp4", video.getDefaultVideoCdnUrl());
    assertEquals(5000, video.getVideoDuration());
    assertEquals(3, video.numberOfComments());
    assertTrue(photos.get(1).isAtlasPhotos());

    // Passing 7 and the page's llsid sets each photo's source to 7 and writes L1 into its
    // CommonMeta list-load sequence id.
    QPhotoUtils.setSourceAndLoadSequence(photos, 7, page.mLlsid);
    assertEquals(7, video.getSource());
    assertEquals("L1", video.getEntity().get(CommonMeta.class).mListLoadSequenceID);
  }

  @Test
  public void photoWrittenWithKwaiGsonReadsBackAsTheSameFeed() {
    QPhoto atlas = GsonRegistry.kwaiGson.fromJson(PAGE, HomeFeedResponse.class).getItems().get(1);
    // Writing the parsed photo out with toJson and reading it back with fromJson as a QPhoto must
    // keep its id, its user id and its atlas kind.
    QPhoto again = GsonRegistry.kwaiGson.fromJson(GsonRegistry.kwaiGson.toJson(atlas), QPhoto.class);
    assertEquals("p2", again.getPhotoId());
    assertEquals("u2", again.getUserId());
    assertTrue(again.isAtlasPhotos());
  }
}
