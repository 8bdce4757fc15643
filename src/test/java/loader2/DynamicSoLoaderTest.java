/*
 * Tests the dynamic native library loader three ways: a direct async load, a load started through
 * the install dialog on an activity, and the per-platform default timeouts. The recorder turns
 * each callback into a string event, so the order of start, load and error can be asserted.
 */
package loader2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.NetworkErrorException;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DynamicSoLoaderTest {

    /** Records what a load tells its callback. */
    static final class Recorder implements DynamicSoLoader.LoadCallback {
        final List<String> events = new ArrayList<>();
        final List<Exception> errors = new ArrayList<>();

        @Override
        public void onSoLoaded(List<String> sos) {
            events.add("loaded " + sos);
        }

        @Override
        public void onError(Exception e) {
            events.add("error");
            errors.add(e);
        }

        @Override
        public void onSuccess(Object value) {
            // Success goes to the shared helper instead of being recorded, so it shows only
            // through whatever that helper calls back on this recorder.
            LoadCallbacks.deliverSuccess(this, value);
        }

        @Override
        public void onProgress(float progress) {
        }

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public boolean isCanceled() {
            return false;
        }
    }

    @Test
    public void aSoThatIsNotLoadedIsLoadedAndItsFailureReachesTheCallbackOnce() {
        List<String> sos = DynamicSoLoader.REQUIRED_SOS;
        assertTrue(DynamicSoLoader.needsLoad(sos));
        Recorder recorder = new Recorder();
        // Runnable::run runs the load on the calling thread, so the error callback has already
        // fired when asyncLoad returns false.
        assertFalse(DynamicSoLoader.asyncLoad(sos, Runnable::run, recorder));
        assertEquals(Collections.singletonList("error"), recorder.events);
        assertTrue(recorder.errors.get(0) instanceof IOException);
        // The failed load leaves the libraries still marked as needing a load.
        assertTrue(DynamicSoLoader.needsLoad(sos));

        Recorder nothingNeeded = new Recorder();
        // An empty list needs nothing, so asyncLoad returns true and reports loaded with an empty
        // list.
        assertTrue(DynamicSoLoader.asyncLoad(Collections.emptyList(), Runnable::run, nothingNeeded));
        assertEquals(Collections.singletonList("loaded []"), nothingNeeded.events);
    }

    @Test
    public void aFailedLoadBehindTheInstallDialogReportsADownloadError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Recorder recorder = new Recorder();
        DynamicSoLoader.asyncLoadWithDialog(activity, DynamicSoLoader.REQUIRED_SOS, recorder);
        // The dialog path's callbacks appear only after the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("start", "error"), recorder.events);
        assertTrue(recorder.errors.get(0) instanceof NetworkErrorException);
        // The download error message ends with the list of required library names.
        assertEquals("so download error, soNames:[rickon]", recorder.errors.get(0).getMessage());
    }

    @Test
    public void withoutACameraPluginEachPlatformGetsItsDefaultTimeout() {
        assertEquals(17500, TimeoutConfig.getTimeout(1));
        assertEquals(300000, TimeoutConfig.getTimeout(4));
        assertEquals(11500, TimeoutConfig.getTimeout(7));
    }
}
