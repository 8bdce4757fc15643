/*
 * Checks that TextShareForward sends an H5 share's title and link as plain text to the Weibo
 * composer, through an explicit ACTION_SEND intent started for a result. The title Hi and the link
 * u arrive joined as Hi\nu. A canceled result still completes the observable with the model, so
 * cancelling is not treated as an error.
 */
package app.share.forward2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.CoverRequest;
import app.share.forward.WeiboTarget;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class TextShareForwardTest {

    public static class PanelActivity extends GifshowActivity {
    }

    @Test
    public void titleAndUrlGoToThePlatformsShareScreenAsText() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        OperationModel model = new OperationModel(OperationModel.Type.H5, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = "Hi";
        source.mShareUrl = "u";
        model.putShareInfo("", null, source);
        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        // test() subscribes at once, and the next line reads the started intent without idling, so
        // the intent must be started synchronously during the subscribe.
        TestObserver<OperationModel> observer = new TextShareForward("weibo", WeiboTarget.INSTANCE, 0).share(operator).test();
        // getNextStartedActivityForResult also removes the entry from the shadow's queue.
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Hi\nu", send.getStringExtra(Intent.EXTRA_TEXT));
        // Both the package and the class are fixed, so no chooser is shown.
        assertEquals("com.sina.weibo", send.getComponent().getPackageName());
        assertEquals("com.sina.weibo.composerinde.ComposerDispatchActivity", send.getComponent().getClassName());

        shadowOf(activity).receiveResult(send, Activity.RESULT_CANCELED, null);
        observer.assertValue(model);
    }
}
