/*
 * Tests PayVerifyProvider and RecordHelperLauncher with Robolectric activities. The provider is
 * available only when the front-camera system feature is present. When the plugin cannot load, as
 * these tests expect, face verification reports "so load error" and identity verification reports
 * a failure, each through its own callback. The record launcher starts RecordHelperActivity with
 * the video path and keeps the callback in a static field, and while that field is set a further
 * launch starts nothing. The field is cleared after each test so later launches are not blocked.
 */
package payverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.velbeno.plugin.payment.activity.RecordHelperActivity;

import java.util.ArrayList;
import java.util.List;

import paycallback.FaceVerifyResultCallback;
import paycallback.IdentityVerifyResultCallback;
import paycallback.RecordCallback;
import paydata.PayVerifyData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayVerifyProviderTest {

    @After
    public void clear() {
        RecordHelperActivity.sRecordCallback = null;
    }

    @Test
    public void availableOnlyWithFrontCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayVerifyProvider provider = new PayVerifyProvider();
        // Robolectric reports no front camera until the shadow package manager turns the feature
        // on.
        assertFalse(provider.isAvailable(activity));
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FRONT, true);
        assertTrue(provider.isAvailable(activity));
    }

    @Test
    public void pluginThatCannotLoadFailsBothChecks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> outcomes = new ArrayList<>();
        new PayVerifyProvider().share(activity, new PayVerifyData.FaceParams(), new FaceVerifyResultCallback() {
            @Override public void onVerifySuccess() { outcomes.add("success"); }
            @Override public void onVerifyFailed(int errorCode, String errorMessage) { outcomes.add(errorMessage); }
        });
        new PayVerifyProvider().identityVerify(activity, "biz1", new IdentityVerifyResultCallback() {
            @Override public void onVerified(String faceId, String token) { outcomes.add("verified"); }
            @Override public void onFailed(int errorCode) { outcomes.add("failed"); }
        });
        // Face verification delivers its message through onVerifyFailed and identity verification
        // reaches onFailed. Neither success callback runs, and the entries follow the order of the
        // calls.
        assertEquals("[so load error, failed]", outcomes.toString());
    }

    @Test
    public void recordPageStartsOnceWhileACallbackWaits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordCallback callback = new RecordCallback() { };
        new RecordHelperLauncher().shareWithCallback(activity, "/sdcard/v.mp4", callback);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The video path travels as the "arg_video_capture" extra.
        assertEquals("/sdcard/v.mp4", started.getStringExtra("arg_video_capture"));
        assertEquals(callback, RecordHelperActivity.sRecordCallback);

        new RecordHelperLauncher().shareWithCallback(activity, "/sdcard/w.mp4", new RecordCallback() { });
        // The first callback is still stored, so the second launch starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
