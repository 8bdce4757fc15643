/*
 * Checks what ShareGuideRecorder writes to three preference stores when it runs for a channel
 * name. A channel with a guide clears the hide flag, stamps the share time, and stores the guide
 * platform in both the guide prefs and the per-user prefs; the per-user key carries
 * JsonCacheStore's prefix for user. A channel name it does not know writes none of this.
 */
package app.share.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.GuidePrefsHolder;
import prefstore.JsonCacheStore;
import shareprefs.SharePrefsHolder;
import shareprefs.UserPrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class ShareGuideRecorderTest {

    @Test
    public void sharePlatformIsRememberedForTheGuideBubble() {
        // The flag is set to true first, so reading false afterwards, even with true as the
        // default, proves the run wrote it.
        SharePrefsHolder.preferences.edit().putBoolean("hasSharePopGuideHide", true).commit();
        long before = System.currentTimeMillis();

        new ShareGuideRecorder("wechatMoments").run();

        assertFalse(SharePrefsHolder.preferences.getBoolean("hasSharePopGuideHide", true));
        assertTrue(SharePrefsHolder.preferences.getLong("lastShareTimeStamp", 0) >= before);
        // The camel-case channel name wechatMoments is stored as wechat_moments.
        assertEquals("wechat_moments", GuidePrefsHolder.preferences.getString("ShareGuidePlatform", null));
        assertEquals("wechat_moments", UserPrefsHolder.preferences.getString(
                JsonCacheStore.getKeyPrefix("user") + "lastShareGuidePlatform", null));
    }

    @Test
    public void channelWithoutAGuideWritesNothing() {
        // Both stores are cleared, so any key found afterwards could only have come from this run.
        SharePrefsHolder.preferences.edit().clear().commit();
        GuidePrefsHolder.preferences.edit().clear().commit();
        new ShareGuideRecorder("foo").run();

        assertFalse(SharePrefsHolder.preferences.contains("lastShareTimeStamp"));
        assertFalse(GuidePrefsHolder.preferences.contains("ShareGuidePlatform"));
    }
}
