/*
 * Checks the ForwardOperation share flow for a photo that has no cover. With storage permission
 * granted, it writes a default cover and sends it as an image, with the title, subtitle and URL
 * joined by newlines. With permission not granted, the flow errors with an IOException and only
 * the permission request is started.
 */
package share.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.observers.TestObserver;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.CoverRequest;
import app.share.forward.ForwardShare;

@RunWith(RobolectricTestRunner.class)
public class ForwardOperationTest {

    public static class PanelActivity extends GifshowActivity {
    }

    /**
     * Builds an operator for a photo model whose share info holds a title, subtitle and URL but no
     * cover.
     */
    private static KwaiOperator operator(PanelActivity activity) {
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = "Hi";
        source.mSubTitle = "sub";
        source.mShareUrl = "u";
        model.putShareInfo("", null, source);
        return new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
    }

    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        // Clears FileProvider roots kept from an earlier test before each test runs.
        testing.FileProviders.forgetRoots();
    }

    @Test
    public void withStorageGrantedTheCoverIsMadeAndSentToQqWithTheTexts() throws Exception {
        // Granting storage access first lets the flow go on to write the cover.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        KwaiOperator operator = operator(activity);

        TestObserver<OperationModel> flow =
                new ForwardOperation(true, ForwardShare.Companion.defaultForward(true), 0).share(operator).test();
        // The cover is produced asynchronously. The loop waits up to about ten seconds, idling the
        // main looper so queued work runs, until an activity is started for a result.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        flow.assertNoErrors();
        // No cover yet: the default cover is written and sent as the picture.
        assertTrue(operator.getModel().getCover().length() > 0);
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The send intent must target a fixed package and carry an image type.
        assertEquals("com.tencent.mobileqq", send.getPackage());
        assertEquals("image/*", send.getType());
        // The texts are joined with newlines in this order: title, subtitle, then URL.
        assertEquals("Hi\nsub\nu", send.getStringExtra(Intent.EXTRA_TEXT));
        // The image is passed as a content URI, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
    }

    @Test
    public void withStorageDeniedTheFlowStopsAndNothingIsShared() {
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        KwaiOperator operator = operator(activity);

        TestObserver<OperationModel> flow =
                new ForwardOperation(true, ForwardShare.Companion.defaultForward(true), 0).share(operator).test();
        shadowOf(Looper.getMainLooper()).idle();

        // Without the grants, the flow fails with an IOException and no cover is written.
        flow.assertError(IOException.class);
        assertNull(operator.getModel().getCover());
        // Only the permission request was started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
