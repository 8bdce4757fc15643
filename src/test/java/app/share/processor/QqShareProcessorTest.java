/*
 * Checks how QqShareProcessor picks a share path from the cover request's mShareMethod, reusing
 * one model and changing only that field between steps. h5 starts a plain-text send to QQ with the
 * title and link, token copies the share message to the clipboard and emits the model, and null
 * falls back to a SubscribedForwardOperation. h5Share is also used by WeiboShareProcessorTest.
 */
package app.share.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import app.share.forward.QqTarget;
import share.forward.SubscribedForwardOperation;

@RunWith(RobolectricTestRunner.class)
public class QqShareProcessorTest {

    public static class PanelActivity extends GifshowActivity {
    }

    /** A share of a photo whose request for forward is "h5", titled "Hi" with link "u"; source holds the card's fields. */
    static OperationModel h5Share(String forward, CoverRequest request, CoverRequest.ShareImageSource source) {
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        request.mShareMethod = "h5";
        source.mTitle = "Hi";
        source.mShareUrl = "u";
        model.putShareInfo(forward, request, source);
        return model;
    }

    @Test
    public void anH5RequestSendsTitleAndLinkToQqAndATokenIsCopied() throws Exception {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        CoverRequest request = new CoverRequest();
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mShareMessage = "token#1";
        OperationModel model = h5Share("", request, source);
        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        QqShareProcessor processor = new QqShareProcessor(true, model, null, 0, 12, null);
        // The processor's forward is the shared QqTarget.QQ instance itself.
        assertSame(QqTarget.QQ, processor.getForward());
        processor.createShareObservable(operator).test();
        // Idles the main looper so the send intent is started before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.tencent.mobileqq", send.getPackage());
        assertEquals("text/plain", send.getType());
        assertEquals("Hi\nu", send.getStringExtra(Intent.EXTRA_TEXT));

        // The model keeps this same request object, so changing mShareMethod here changes the path
        // the next processor takes.
        request.mShareMethod = "token";
        // The token path emits the model at once and leaves the share message on the clipboard.
        new QqShareProcessor(false, model, null, 0, 12, null).createShareObservable(operator).test().assertValue(model);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("token#1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        request.mShareMethod = null;
        // With no method set, the processor falls back to a SubscribedForwardOperation.
        assertTrue(new QqShareProcessor(true, model, null, 0, 12, null).createOperation() instanceof SubscribedForwardOperation);
    }
}
