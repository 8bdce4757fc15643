/*
 * Drives installWithDialog on a live Robolectric activity and records each listener callback in
 * order. A bundled module and an unknown one can then be told apart by the recorded sequence
 * alone.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamicModuleInstallerTest {

    /**
     * Each call builds a fresh activity. onFailure adds two entries, a summary string and then the
     * exception itself, while onSuccess and onRetry add one each.
     */
    private static List<Object> install(String module) {
        List<Object> results = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicModuleInstaller.INSTANCE.installWithDialog(activity, module, new DynamicModuleListener() {
            @Override
            public void onRetry() {
                results.add("retry");
            }

            @Override
            public void onFailure(int retryTimes, Exception e, boolean isUserCanceled) {
                results.add("failure " + retryTimes + " " + isUserCanceled);
                results.add(e);
            }

            @Override
            public void onSuccess(int retryTimes) {
                results.add("success " + retryTimes);
            }
        }, null);
        // Runs pending main-looper work so that callbacks posted there are in the list before it
        // is returned.
        ShadowLooper.idleMainLooper();
        return results;
    }

    @Test
    public void aShippedModuleSucceedsAndAMissingOneFailsWithItsInstallError() {
        assertEquals("[success 0]", install("im_plugin").toString());

        // This should be a failure after zero retries and not cancelled by the user, carrying an
        // IOException.
        List<Object> failed = install("no_such_module");
        assertEquals(2, failed.size());
        assertEquals("failure 0 false", failed.get(0));
        assertTrue(failed.get(1) instanceof IOException);
    }
}
