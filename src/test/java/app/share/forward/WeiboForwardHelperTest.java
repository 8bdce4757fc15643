/*
 * Exercises the Weibo forward through a PageDurationCalculator lambda whose single abstract method
 * returns null, so only the interface's share methods do real work. A share starts
 * WeiboShareActivity for a result. When the Weibo package is installed, that screen starts a send
 * intent to it and finishes once that intent returns. The test then hands the screen's result code
 * and intent back to the panel activity, which completes the observable. Text goes as title and
 * link joined by a newline, a cover file goes as a readable content URI, and with no Weibo package
 * the observable fails with an IOException.
 */
package app.share.forward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.sina.weibo.sdk.api.TextObject;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.CoverRequest;
import io.reactivex.observers.TestObserver;
import weibo.WeiboShareActivity;

@RunWith(RobolectricTestRunner.class)
public class WeiboForwardHelperTest {

    public static class PanelActivity extends GifshowActivity {
    }

    private final PageDurationCalculator weibo = () -> null;

    /**
     * Builds a photo share whose image source has title Hi and URL u, tied to the given activity;
     * the tests expect these two to come out as Hi\nu.
     */
    private static KwaiOperator operator(GifshowActivity activity) {
        OperationModel model = new OperationModel(OperationModel.Type.PHOTO, null);
        CoverRequest.ShareImageSource source = new CoverRequest.ShareImageSource();
        source.mTitle = "Hi";
        source.mShareUrl = "u";
        model.putShareInfo("", null, source);
        return new KwaiOperator(activity, model, KwaiOperator.Style.SECTION_LIGHT_REFACTOR);
    }

    /** Starts the Weibo screen the share opened and returns it with its request. */
    private static WeiboShareActivity weiboScreen(Intent request) {
        // Fails at once if the share started some other screen, before Robolectric builds a screen
        // from the intent.
        assertEquals(WeiboShareActivity.class.getName(), request.getComponent().getClassName());
        return Robolectric.buildActivity(WeiboShareActivity.class, request).setup().get();
    }

    @Test
    public void sharedTextGoesToWeiboAndEmitsTheModel() {
        PackageInfo weiboApp = new PackageInfo();
        weiboApp.packageName = WeiboShareActivity.WEIBO_PACKAGE;
        // Registering a package under the Weibo package name makes the package manager report
        // Weibo as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weiboApp);
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        KwaiOperator operator = operator(activity);

        // test() subscribes at once, so the start intent is already recorded when the next line
        // reads it.
        TestObserver<OperationModel> observer = weibo.shareWithOperator(operator).test();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The share_text extra carries a TextObject from the Weibo SDK.
        assertEquals("Hi\nu", ((TextObject) request.getParcelableExtra("share_text")).text);
        WeiboShareActivity screen = weiboScreen(request);
        Intent send = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(WeiboShareActivity.WEIBO_PACKAGE, send.getPackage());
        assertEquals("Hi\nu", send.getStringExtra(Intent.EXTRA_TEXT));
        // Sending RESULT_OK back to the screen is what makes it finish.
        shadowOf(screen).receiveResult(send, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
        // Passes the screen's own result back to the panel activity; the observable emits the
        // model only after this.
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        observer.assertValue(operator.getModel());
    }

    @Test
    public void aSharedPictureGoesToWeiboAsAContentUriItMayRead() throws Exception {
        // Forgets file provider roots left over from earlier tests before a cover URI is built.
        testing.FileProviders.forgetRoots();
        PackageInfo weiboApp = new PackageInfo();
        weiboApp.packageName = WeiboShareActivity.WEIBO_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weiboApp);
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();
        KwaiOperator operator = operator(activity);
        File cover = new File(activity.getCacheDir(), "cover.jpg");
        // The cover must exist on disk; a single byte is enough.
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(1);
        }
        operator.getModel().setCoverFile(cover);

        weibo.shareByOperator(operator).test();
        // The start is not recorded at once here, so the test polls up to 1000 times, 10 ms apart
        // (about ten seconds), idling the main looper on each pass.
        for (int i = 0; i < 1000 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WeiboShareActivity screen = weiboScreen(shadowOf(activity).getNextStartedActivityForResult().intent);
        Intent send = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.kuaishou.llmerchant.fileprovider", stream.getAuthority());
        // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void withoutWeiboTheShareFails() {
        // No Weibo package is registered in this test, so the screen finishes without sending
        // anything.
        PanelActivity activity = Robolectric.buildActivity(PanelActivity.class).setup().get();

        TestObserver<OperationModel> observer = weibo.shareWithOperator(operator(activity)).test();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        WeiboShareActivity screen = weiboScreen(request);
        assertTrue(screen.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        observer.assertError(IOException.class);
        // The message of the error is checked as well as its type.
        assertEquals("weibo is not installed", observer.errors().get(0).getMessage());
    }
}
