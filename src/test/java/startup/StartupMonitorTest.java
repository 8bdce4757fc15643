package startup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kwai.performance.fluency.startup.monitor.StartupMonitorConfig;
import com.kwai.performance.fluency.startup.monitor.tracker.ActivityTrackLifecycleCallbacksAndroidQ;
import com.kwai.performance.fluency.startup.monitor.tracker.FrameworkTracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupMonitorTest {

    private Application application;
    private ActivityTrackLifecycleCallbacksAndroidQ callbacks;

    @After
    public void tearDown() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
        com.kwai.performance.fluency.startup.monitor.StartupMonitor.resetTrack();
    }

    @Test
    public void finishedOnceTheFirstScreenHasBeenShown() {
        com.kwai.performance.fluency.startup.monitor.StartupMonitor.resetTrack();
        application = RuntimeEnvironment.getApplication();
        FrameworkTracker tracker = new FrameworkTracker();
        tracker.init(new StartupMonitorConfig());
        callbacks = new ActivityTrackLifecycleCallbacksAndroidQ(tracker);
        application.registerActivityLifecycleCallbacks(callbacks);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(Activity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StartupMonitor.INSTANCE.isFinished());
    }
}
