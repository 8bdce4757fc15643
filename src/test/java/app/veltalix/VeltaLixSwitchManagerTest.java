/*
 * Checks how VeltaLixSwitchManager decides a feature flag from three inputs: the global enabled
 * switch, a fuse file in the app's files directory, and a bitmap held in long words. setUp injects
 * the context, switch and bitmap into static fields. It also clears SafeModeChecker's cached
 * answers, so each test reads the fuse file afresh.
 */
package app.veltalix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VeltaLixSwitchManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        VeltaLixSwitchManager.contextRef = new WeakReference<>(context);
        VeltaLixSwitchManager.enabled = true;
        VeltaLixSwitchManager.switchConfig = new BooleanBitmapHolder();
        // flag 70: word 2, bit 6
        VeltaLixSwitchManager.switchConfig.mBooleanBitmap.addAll(Arrays.asList(0L, 0L, 1L << 6));
        // Without this reset, the cached results would carry the previous test's fuse answer into
        // this one.
        SafeModeChecker.fuseBlownCache = null;
        SafeModeChecker.inSafeModeCache = null;
        SafeModeChecker.onlySafeModeCache = null;
        SafeModeChecker.uleStatusCache = null;
        SafeModeChecker.disableSafeModeCache = null;
    }

    @Test
    public void blownFuseTurnsEveryFlagOff() throws Exception {
        assertTrue(new File(context.getFilesDir(), SafeModeChecker.fuseFileName).createNewFile());
        // Flag 70 is set in the bitmap, so only the fuse can turn it off here.
        assertFalse(VeltaLixSwitchManager.INSTANCE.isFeatureEnabled(70));
    }

    @Test
    public void bitmapDecidesEachFlag() {
        assertTrue(VeltaLixSwitchManager.INSTANCE.isFeatureEnabled(70));
        // 69 is the bit just below 70 and is clear. 200 lies past the three stored words, and it
        // reads as off instead of failing.
        assertFalse(VeltaLixSwitchManager.INSTANCE.isFeatureEnabled(69));
        assertFalse(VeltaLixSwitchManager.INSTANCE.isFeatureEnabled(200));
        // With the global switch off, even a set bit reads as off.
        VeltaLixSwitchManager.enabled = false;
        assertFalse(VeltaLixSwitchManager.INSTANCE.isFeatureEnabled(70));
    }
}
