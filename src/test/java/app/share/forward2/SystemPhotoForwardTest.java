/*
 * Checks that SystemPhotoForward, aimed at Weibo, sends the shared cover straight to the Weibo
 * composer as an ACTION_SEND image with a content URI once storage permissions are granted. The
 * intent is started for a result only after asynchronous work, so the test polls for it. It then
 * hands RESULT_OK back and expects the observable to emit the same model.
 */
package app.share.forward2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.model.CoverRequest;
import app.share.forward.WeiboTarget;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class SystemPhotoForwardTest {

    public static class PanelActivity extends GifshowActivity {
    }

    /**
     * Runs before each test and clears file provider roots cached by earlier tests, so content
     * URIs are built afresh.
     */
    @org.junit.Before
    public void forgetFileProviderRoots() throws Exception {
        testing.FileProviders.forgetRoots();
    }

    @Test
    public void withStorageGrantedTheCoverGoesToThePlatformAsAContentUri() throws Exception {
        // Both storage permissions are granted before the share starts, and the test expects the
        // content URI result under these grants.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        // An empty image source is enough here, since no title or link is checked.
        model.putShareInfo("", null, new CoverRequest.ShareImageSource());
        KwaiOperator operator = new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);

        TestObserver<OperationModel> observer = new SystemPhotoForward("weibo", WeiboTarget.INSTANCE, 0).share(operator).test();
        ShadowActivity.IntentForResult started = null;
        // Up to 100 tries with 50 ms sleeps, about five seconds; the looper is idled before each
        // read so posted work can start the intent.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivityForResult();
            if (started == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(started);
        Intent send = started.intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The component names the Weibo composer directly rather than a chooser.
        assertEquals("com.sina.weibo.composerinde.ComposerDispatchActivity", send.getComponent().getClassName());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.kuaishou.llmerchant.fileprovider", stream.getAuthority());

        // The result is returned with the send intent itself, and idling delivers it so the
        // observable can emit.
        shadowOf(activity).receiveResult(send, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        observer.assertValue(model);
    }
}
