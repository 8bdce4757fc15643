/*
 * Checks that WeiboShareProcessor, for an h5 request, starts WeiboShareActivity with a
 * WebpageObject card built from the share's title and link. It also checks that share mode system
 * with method image makes the processor choose SystemPhotoForward. The model comes from
 * QqShareProcessorTest.h5Share, so the title is Hi and the link is u.
 */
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

    @Test
    public void anH5RequestSharesAWebpageCardAndTheSystemModeImageGoesToTheSystemSheet() throws Exception {
        GifshowActivity activity = Robolectric.buildActivity(QqShareProcessorTest.PanelActivity.class).setup().get();
        CoverRequest request = new CoverRequest();
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mSubTitle = "sub";
        // The forward name here is weibo, unlike the empty name used in the QQ test.
        OperationModel model = QqShareProcessorTest.h5Share("weibo", request, source);

        new WeiboShareProcessor(model).createShareObservable(
                new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR)).test();
        // The start is recorded only after asynchronous work, so the test idles the looper up to
        // 1000 times, 10 ms apart, about ten seconds.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(WeiboShareActivity.class.getName(), send.getComponent().getClassName());
        // The card is in the extra share_web_page; its title comes from mTitle and its actionUrl
        // from mShareUrl.
        WebpageObject card = send.getParcelableExtra("share_web_page");
        assertEquals("Hi", card.title);
        assertEquals("u", card.actionUrl);

        // Changing the same request object switches the choice made by the next processor.
        request.mShareMode = "system";
        request.mShareMethod = "image";
        assertTrue(new WeiboShareProcessor(model).createOperation() instanceof SystemPhotoForward);
    }
}
