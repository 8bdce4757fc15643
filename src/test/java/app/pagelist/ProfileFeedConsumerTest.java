/*
 * Tests ProfileFeedConsumer on one profile feed page. Every photo is tagged with a source, a
 * stream type and the response's list load id. A leading live stream is dropped unless the page
 * list asks to keep it, and the page list records whether it was dropped. UnknownFeedFilter is
 * then checked on the kept item.
 */
package app.pagelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.library.slide.base.pagelist.ProfileFeedPageList;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.model.response.ProfileFeedResponse;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileFeedConsumerTest {

    /**
     * Builds a response whose list load id is L9, the value each photo's CommonMeta must carry
     * later; the photos are copied into an ArrayList because the list from Arrays.asList cannot
     * have items removed.
     */
    static ProfileFeedResponse page(QPhoto... photos) {
        ProfileFeedResponse response = new ProfileFeedResponse();
        response.mLlsid = "L9";
        response.mQPhotos = new ArrayList<>(Arrays.asList(photos));
        return response;
    }

    @Test
    public void firstPageIsTaggedAndLosesItsLeadingLiveStream() {
        ProfileFeedPageList pageList = new ProfileFeedPageList();
        QPhoto live = new QPhoto(new LiveStreamFeed());
        QPhoto a = new QPhoto(new VideoFeed());
        QPhoto b = new QPhoto(new VideoFeed());
        ProfileFeedResponse response = page(live, a, b);

        new ProfileFeedConsumer(pageList).accept(response);

        assertTrue(pageList.firstLiveRemoved);
        assertEquals(Arrays.asList(a, b), response.getItems());
        // The live photo that was taken out is checked too, so tagging must reach all three
        // photos, including the one removed from the list.
        for (QPhoto photo : Arrays.asList(live, a, b)) {
            assertEquals(5, photo.getSource());
            CommonMeta meta = photo.getEntity().get(CommonMeta.class);
            assertEquals(1, meta.mFeedStreamType);
            assertEquals("L9", meta.mListLoadSequenceID);
        }
    }

    @Test
    public void liveIsKeptWhenAskedAndUnknownFeedsAreFiltered() {
        ProfileFeedPageList pageList = new ProfileFeedPageList();
        pageList.keepFirstLive = true;
        ProfileFeedResponse response = page(new QPhoto(new LiveStreamFeed()));
        new ProfileFeedConsumer(pageList).accept(response);
        assertFalse(pageList.firstLiveRemoved);
        assertEquals(1, response.getItems().size());

        UnknownFeedFilter filter = new UnknownFeedFilter();
        assertEquals("unknown_feed", filter.getTag());
        // The filter returns true for the kept live stream item and false for a plain video item.
        assertTrue(filter.accept(response.getItems().get(0)));
        assertFalse(filter.accept(new QPhoto(new VideoFeed())));
    }
}
