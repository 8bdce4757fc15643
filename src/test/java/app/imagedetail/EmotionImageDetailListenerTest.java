/*
 * Checks that showing an emotion's image detail launches the detail activity for a result,
 * carrying one item built from the emotion. It then checks that the launched page works and that
 * nothing launches without an emotion. A Robolectric host activity calls the listener, and the
 * test reads the captured intent's request code and extras back into params. It then delivers a
 * result to reach the callback and builds the detail activity from that same intent to check its
 * view and tap behaviour.
 */
package app.imagedetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kwai.emotionsdk.bean.EmotionInfo;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.comment.image.ImageDetailActivity;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.image.KwaiZoomImageView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.Collections;

import app.model.ImageDetailItem;
import detailparams.ImageDetailParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EmotionImageDetailListenerTest {

    /**
     * An empty subclass, so Robolectric can build a concrete GifshowActivity to host the listener
     * call.
     */
    public static class HostActivity extends GifshowActivity {
    }

    @Test
    public void emotionOpensTheDetailPageWithOneItemAndGetsItsResult() {
        // setup() drives the activity through create, start and resume before it starts other
        // activities.
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = host.get();
        EmotionInfo emotion = new EmotionInfo();
        emotion.mId = "e1";
        emotion.mWidth = 640;
        emotion.mHeight = 480;
        emotion.mEmotionImageBigUrl = Collections.singletonList(new CDNUrl("cdn", "http://big/e1.png"));
        emotion.mEmotionImageSmallUrl = Collections.singletonList(new CDNUrl("cdn", "http://small/e1.png"));
        // A one-slot array lets the lambda record the request code, because a lambda can only
        // capture effectively final locals.
        int[] results = new int[1];

        new EmotionImageDetailListener().showImageDetail(activity, null, emotion, new KwaiImageView(activity), 50, 7,
                (requestCode, resultCode, data) -> results[0] = requestCode);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.requestCode);
        // Reading params back from the intent extras shows that the item list and position survive
        // the trip through the Intent.
        ImageDetailParams params = ImageDetailParams.readFrom(started.intent.getExtras());
        assertEquals(0, params.position);
        assertEquals(1, params.items.size());
        ImageDetailItem item = params.items.get(0);
        assertTrue(item.isEmotion);
        assertEquals("e1", item.id);
        assertEquals("http://big/e1.png", item.imageUrl);
        assertEquals("http://small/e1.png", item.thumbUrl);
        // The aspect ratio is width over height, so 640 / 480 ≈ 1.333, compared within 0.001.
        assertEquals(640f / 480f, item.aspectRatio, 0.001f);

        // The result is routed through the host activity, which reaches the callback with request
        // code 7.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(7, results[0]);

        // The detail page is built from the exact intent the listener started, so it reads the
        // same params.
        ActivityController<ImageDetailActivity> detail = Robolectric.buildActivity(ImageDetailActivity.class, started.intent).setup();
        // The page is the one-image preview; a tap on it closes the page.
        assertTrue(detail.get().findViewById(R.id.media_container) instanceof KwaiZoomImageView);
        detail.get().findViewById(R.id.preview_layout).performClick();
        assertTrue(detail.get().isFinishing());
        detail.pause().stop().destroy();
        host.pause().stop().destroy();
    }

    @Test
    public void noImageStartsNothing() {
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = host.get();
        new EmotionImageDetailListener().showImageDetail(activity, null, null, new KwaiImageView(activity), 0, 7,
                (requestCode, resultCode, data) -> { });
        // With a null emotion, getNextStartedActivity returns null, so the listener started no
        // activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        host.pause().stop().destroy();
    }
}
