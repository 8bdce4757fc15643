/*
 * Checks that VersionChangeChecker reports a changed fingerprint and a changed version until the
 * current values are saved. It starts from cleared plugin preferences. It first waits for the
 * plugin init at app start so that the init's own saves are done before the clear.
 */
package app.plugin.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.framework.plugin.PluginModule;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;
import pluginconfig.PluginPrefs;

@RunWith(RobolectricTestRunner.class)
public class VersionChangeCheckerTest {

    @Test
    public void changesAreReportedUntilTheCurrentValuesAreSaved() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        // The app start's plugin init has saved the values; nothing saved is a first start.
        assertTrue(PluginModule.asyncInitLatch.await(30, TimeUnit.SECONDS));
        PluginPrefs.preferences.edit().clear().commit();
        VersionChecker checker = new VersionChangeChecker(context);

        // Each save turns only its own check to false, so the fingerprint pair and the version
        // pair are tested one after the other.
        assertTrue(checker.isFingerprintChanged());
        checker.saveFingerprint();
        assertFalse(checker.isFingerprintChanged());

        assertTrue(checker.isVersionChanged());
        checker.saveVersion();
        assertFalse(checker.isVersionChanged());
    }
}
