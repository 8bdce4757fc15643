/*
 * Checks ForwardShareTransformed in two steps. First, loadModel decodes the base64 source picture
 * and draws a cover of CoverLayout size with a title line above the picture. It saves the cover as
 * a JPEG named after the photo id and emits the model. Second, share starts WeiboShareActivity
 * with a webpage card whose title, action URL and thumbnail come from that model.
 */
package share.forward2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Photos.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.CoverLayout;

import io.reactivex.observers.TestObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.model.CoverRequest;
import weibo.WeiboShareActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForwardShareTransformedTest {

    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void theMiniProgramCoverIsDrawnFromTheSourcePictureAndSentAsTheWebpageCardThumbnail() throws Exception {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        // A photo with id p1 and author u1, so the cover file can be named after the id.
        BaseFeed feed = photo("p1").mEntity;
        feed.set(new User("u1", "Ann", "F", null, null));
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, feed);
        // An 8 by 8 solid red picture, PNG-encoded and then base64-encoded, serves as the source
        // image data.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mImageData = Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        source.mTitle = "Hi";
        source.mSubTitle = "sub";
        source.mShareUrl = "u";
        model.putShareInfo("", null, source);
        ForwardShareTransformed share = new ForwardShareTransformed();

        TestObserver<OperationModel> made = share.loadModel(model).test();
        // Loading runs asynchronously. The loop waits up to about ten seconds, idling the main
        // looper, until the model is emitted.
        for (int i = 0; i < 1000 && made.valueCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The cover is the source's picture under the title line, saved under the photo's id.
        made.assertValue(model);
        File cover = model.getCoverFile();
        // The cover file name is the photo id followed by share.jpg.
        assertEquals("p1share.jpg", cover.getName());
        byte[] jpeg = java.nio.file.Files.readAllBytes(cover.toPath());
        Bitmap drawn = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(CoverLayout.width, drawn.getWidth());
        assertEquals(CoverLayout.height, drawn.getHeight());
        // A pixel near the bottom-left must be close to red, showing that the source picture fills
        // the lower part. The loose thresholds allow for JPEG loss.
        int below = drawn.getPixel(2, CoverLayout.height - 2);
        assertTrue(Color.red(below) > 200 && Color.green(below) < 60);
        // The top-centre pixel must be strongly green, so it is not part of the red picture, since
        // the title line sits above the picture.
        int above = drawn.getPixel(CoverLayout.width / 2, 2);
        assertTrue(Color.green(above) > 200);

        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
        share.share(operator).test();
        // Waits again, this time until the share activity has been started.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeiboShareActivity.class.getName(), request.getComponent().getClassName());
        WebpageObject card = request.getParcelableExtra("share_web_page");
        assertEquals("Hi", card.title);
        assertEquals("u", card.actionUrl);
        // The card must carry non-empty thumbnail bytes.
        assertTrue(card.thumbData.length > 0);
    }
}
