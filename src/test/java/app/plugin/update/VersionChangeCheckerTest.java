package app.plugin.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import env.AppEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionChangeCheckerTest {

    @Test
    public void changesAreReportedUntilTheCurrentValuesAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        AppEnvironment.appContext = context;
        VersionChecker checker = new VersionChangeChecker(context);

        assertTrue(checker.isFingerprintChanged());
        checker.saveFingerprint();
        assertFalse(checker.isFingerprintChanged());

        assertTrue(checker.isVersionChanged());
        checker.saveVersion();
        assertFalse(checker.isVersionChanged());
    }
}
