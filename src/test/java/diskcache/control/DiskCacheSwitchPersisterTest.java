/*
 * Seeds the disk-cache preferences with an old suppress config, then gives SwitchConfigManager
 * only the cache-config switch. The test then checks that applySwitchConfigs copies the received
 * value and blanks the missing one.
 */
package diskcache.control;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.SharedPreferences;

import app.diskcache.CacheBlackListSource;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** The disk-cache switches are mirrored into the disk-cache preferences that the next start reads. */
@RunWith(RobolectricTestRunner.class)
public class DiskCacheSwitchPersisterTest {

    @Test
    public void receivedSwitchIsStoredAndAMissingOneClearsItsKey() {
        SharedPreferences prefs = CacheBlackListSource.INSTANCE.getPrefs();
        // commit writes at once, so the old value is in place before the persister runs.
        prefs.edit().putString("AndroidDynamicDiskSuppressConfig", "{\"old\":1}").commit();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        // Only AndroidDynamicDiskCacheConfig arrives, so the suppress switch is missing from this
        // update.
        SwitchConfigManager.get().updateSwitches(
                Collections.singletonMap("AndroidDynamicDiskCacheConfig", "{\"enable\":true}"));

        DiskCacheSwitchPersister.INSTANCE.applySwitchConfigs();

        assertEquals("{\"enable\":true}", prefs.getString("AndroidDynamicDiskCacheConfig", null));
        // getString with a null default returns "", so the missing switch leaves its key in place
        // with an empty value instead of removing it.
        assertEquals("", prefs.getString("AndroidDynamicDiskSuppressConfig", null));
    }
}
