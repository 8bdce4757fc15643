/*
 * Runs KoiHalfLaunchTask on a set-up FragmentActivity, passing a source and a ratio that cannot be
 * read, and checks the half-screen fragment it adds. The source falls back to UNKNOWN and the
 * ratio to 0. The joined flag in the fragment's arguments is true, and the dialog shows. The
 * launch model carries the bundle id, the container source, and a false back-button flag.
 */
package welvilio.koi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.detail.KoiHalfRnFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KoiHalfLaunchTaskTest {

    @Test
    public void aLinkWithBadSourceAndRatioStillShowsTheHalfDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Uri uri = Uri.parse("kwai://koiPage?bundleId=FansGroup&componentName=Detail&isMember=1&source=x");
        // The "x" and "bad" values cannot be read as a source type or a ratio; the test shows that
        // both fall back instead of stopping the launch.
        new KoiHalfLaunchTask(activity, uri, "123", "1", new KoiDetailLaunchParams("123", "x", "1"),
                "x", "0", "", "bad", "0").run();
        // Idling the main looper lets the posted fragment work run, so the tag lookup below finds
        // the fragment.
        ShadowLooper.idleMainLooper();

        KoiHalfRnFragment fragment = (KoiHalfRnFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("KoiHalfRnFragment");
        assertEquals(FansGroupSourceType.UNKNOWN.getType(), fragment.source);
        assertEquals(0.0F, fragment.heightRatio, 0F);
        assertTrue(fragment.requireArguments().getBoolean("isHasJoinedWelviLio"));
        assertTrue(fragment.getDialog().isShowing());
        LaunchModel model = fragment.requireArguments().getParcelable("key_launch_model");
        assertEquals("FansGroup", model.getBundleId());
        assertEquals("KoiHalfRnFragment", model.getLaunchOptions().getString("containerSource"));
        // A default of true is passed, so the assertion proves the key was set to false rather
        // than missing.
        assertFalse(model.getLaunchOptions().getBoolean("enableBackBtnHandler", true));
        // With neither a height nor a ratio, the dialog takes the fans group's default half height.
        assertEquals((int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.618d),
                fragment.getDialog().getWindow().getAttributes().height);
    }
}
