package app.share.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sina.weibo.sdk.api.WebpageObject;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import app.share.forward2.SystemPhotoForward;
import weibo.WeiboShareActivity;

@RunWith(RobolectricTestRunner.class)
public class WeiboShareProcessorTest {

    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void anH5RequestSharesAWebpageCardAndTheSystemModeImageGoesToTheSystemSheet() throws Exception {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        CoverRequest request = new CoverRequest();
        request.mShareMethod = "h5";
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = "Hi";
        source.mSubTitle = "sub";
        source.mShareUrl = "u";
        model.putShareInfo("weibo", request, source);

        new WeiboShareProcessor(model).createShareObservable(
                new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR)).test();
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeiboShareActivity.class.getName(), send.getComponent().getClassName());
        WebpageObject card = send.getParcelableExtra("share_web_page");
        assertEquals("Hi", card.title);
        assertEquals("u", card.actionUrl);

        request.mShareMode = "system";
        request.mShareMethod = "image";
        assertTrue(new WeiboShareProcessor(model).createOperation() instanceof SystemPhotoForward);
    }
}
