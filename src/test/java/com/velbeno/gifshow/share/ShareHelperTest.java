/*
 * Covers two ShareHelper entry points under Robolectric. shareWithToken puts a ServiceHolder's
 * share text on the clipboard. launchPlatformApp maps a platform code to an installed app's
 * launcher, does nothing, or throws. installLauncher registers a package with a main launcher
 * activity in the shadow package manager so that a launch can resolve to it. Started intents are
 * read back through the host activity's shadow.
 */
package com.velbeno.gifshow.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.plugin.kwaitoken.exception.KwaiTokenException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import token.ServiceHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareHelperTest {

    /**
     * An empty subclass the test can build with Robolectric and pass wherever a GifshowActivity is
     * expected.
     */
    public static class HostActivity extends GifshowActivity {
    }

    /**
     * Adds pkg.Launcher as an activity and gives it a MAIN/LAUNCHER filter, which is what a
     * launch-intent lookup for pkg matches.
     */
    private static void installLauncher(String pkg) {
        ComponentName component = new ComponentName(pkg, pkg + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void tokenTextGoesToClipboardWithDownloadLine() {
        ServiceHolder token = new ServiceHolder();
        // A share message of A and a download message of B are joined with a newline as A\nB. With
        // an empty download message only A is copied, with no trailing newline.
        token.mShareMessage = "A";
        token.mDownloadMessage = "B";
        ShareHelper.shareWithToken(token);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A\nB", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        token.mDownloadMessage = "";
        ShareHelper.shareWithToken(token);
        assertEquals("A", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void weChatPlatformLaunchesWeChat() throws Exception {
        installLauncher("com.tencent.mm");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Platform code 2 resolves to the package installed above, and the next started intent
        // names that package.
        ShareHelper.launchPlatformApp(2, activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", started.getComponent().getPackageName());
    }

    @Test
    public void otherPlatformsAreRefusedOrSkipped() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Code 5 starts nothing and does not throw, while code 7 throws with the message platform
        // not supported.
        ShareHelper.launchPlatformApp(5, activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
        try {
            ShareHelper.launchPlatformApp(7, activity);
            fail();
        } catch (KwaiTokenException e) {
            assertEquals("platform not supported", e.getMessage());
        }
    }
}
