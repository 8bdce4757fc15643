/*
 * Checks that BaseForwardShare, for a photo with no cover, writes a default cover file. It then
 * starts WeiboShareActivity with that file's path as the image and with the title and URL joined
 * by a newline as the text.
 */
package share.forward2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import weibo.WeiboShareActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseForwardShareTest {

    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void shareMakesTheCoverAndSendsItWithTheTextToWeibo() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        // The feed is null and the share info has only a title and URL, so no cover exists before
        // sharing.
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = "Hi";
        source.mShareUrl = "u";
        model.putShareInfo("", null, source);
        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        new BaseForwardShare().share(operator).test();
        // Runs the main-thread work the share queued, so that the activity start is recorded.
        shadowOf(Looper.getMainLooper()).idle();

        // No cover address: the default cover is written to the cache and shared as the image.
        assertNotNull(model.getCover());
        assertTrue(model.getCover().length() > 0);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeiboShareActivity.class.getName(), request.getComponent().getClassName());
        // The image extra must point at the same file the model now holds as its cover.
        assertEquals(model.getCover().getAbsolutePath(), ((ImageObject) request.getParcelableExtra("share_image")).imagePath);
        // No subtitle is set, so the text is just the title and the URL on two lines.
        assertEquals("Hi\nu", ((TextObject) request.getParcelableExtra("share_text")).text);
    }
}
