/*
 * Launches a React Native page activity under Robolectric, finds its fragment, and requests a
 * permission with a listener. It checks that the result reaches the listener once and that the
 * listener is then dropped. The launch model in the intent is built with a bundle id and a
 * component name. The main looper is idled so the fragment is attached before it is looked up. A
 * second result for the same request code finds no listener and is not delivered.
 */
package app.runtime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.kds.krn.api.page.KwaiRnGestureBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionResultTest {

    @Test
    public void rnPageHandsThePermissionResultToItsListenerOnce() {
        LaunchModel page = new LaunchModel.Builder().setBundleId("a").setComponentName("b").build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KwaiRnGestureBackActivity.class)
                .putExtra(KwaiRnActivity.KEY_LAUNCH_MODEL, page);
        KwaiRnGestureBackActivity activity =
                Robolectric.buildActivity(KwaiRnGestureBackActivity.class, intent).create().get();
        // Idling runs pending fragment transactions, so the container holds the fragment when it
        // is looked up.
        ShadowLooper.idleMainLooper();
        KwaiRnFragment fragment =
                (KwaiRnFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        List<int[]> results = new ArrayList<>();
        // The listener checks that request code 7 and the camera permission come back unchanged,
        // records the grant array and returns true.
        PermissionResultListener listener = (requestCode, permissions, grantResults) -> {
            assertEquals(7, requestCode);
            assertArrayEquals(new String[] {Manifest.permission.CAMERA}, permissions);
            results.add(grantResults);
            return true;
        };
        String[] camera = {Manifest.permission.CAMERA};
        fragment.requestPermissions(camera, 7, listener);
        // The fragment holds the listener until a result arrives.
        assertSame(listener, fragment.permissionListener);

        // The granted result is delivered first; the denied one that follows must find no
        // listener.
        fragment.onRequestPermissionsResult(7, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        fragment.onRequestPermissionsResult(7, camera, new int[] {PackageManager.PERMISSION_DENIED});

        // One recorded result, and it is the grant, so the first delivery cleared the listener
        // before the second.
        assertEquals(1, results.size());
        assertEquals(PackageManager.PERMISSION_GRANTED, results.get(0)[0]);
        assertNull(fragment.permissionListener);
        // The animation-frame filter of the same runtime lets every frame through.
        assertTrue(AnimatorFrameFilter.shouldAllowFrame(null, null, 16_000_000L));
    }
}
