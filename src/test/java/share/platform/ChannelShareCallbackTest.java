/*
 * Checks that a channel share callback stores its result as the share URL of the ShareManager
 * singleton only after the package for that channel is installed in Robolectric's package manager.
 * The private URL field is read by reflection. It is cleared first so the null check shows only
 * what this callback did.
 */
package share.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.manager.ShareManager;

@RunWith(RobolectricTestRunner.class)
public class ChannelShareCallbackTest {

    /**
     * Reads the private field by reflection, so renaming mShareUrl makes this helper throw
     * NoSuchFieldException.
     */
    private static Object shareUrl() throws Exception {
        java.lang.reflect.Field field = ShareManager.class.getDeclaredField("mShareUrl");
        field.setAccessible(true);
        return field.get(ShareManager.getInstance());
    }

    @Test
    public void theShareUrlIsUpdatedOnlyWhenTheChannelsAppIsInstalled() throws Exception {
        // Clears the URL so the first assertion sees only the effect of the call made while the
        // package is missing.
        ShareManager.getInstance().updateShareUrl(null);
        new ChannelShareCallback("wechat").onResult("https://s/1");
        assertNull(shareUrl());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package with Robolectric's shadow package manager, and this is the only
        // difference between the two identical callback calls.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        new ChannelShareCallback("wechat").onResult("https://s/1");
        assertEquals("https://s/1", shareUrl());
    }
}
