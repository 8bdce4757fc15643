/*
 * Checks that loading CreationNavigator through PostPluginManager fails with one error and never
 * emits a value. The wait loop keeps idling the main looper so that callbacks posted there can
 * run.
 */
package app.featureapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.util3.PostPluginManager;

import com.velbeno.gifshow.util.LoadPolicy;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CreationNavigatorLoadTest {

    /** No post plug-in is installed in this build, so loading the creation navigator ends in an error, never a value. */
    @Test
    public void loadWithoutThePostPluginFails() throws Exception {
        TestObserver<CreationNavigator> observer = PostPluginManager.load(CreationNavigator.class, LoadPolicy.DIALOG).test();
        // Polls up to 100 times, 20 ms apart, about 2 s in all, and stops as soon as a value or an
        // error arrives.
        for (int i = 0; i < 100 && observer.errorCount() == 0 && observer.valueCount() == 0; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(0, observer.valueCount());
        assertEquals(1, observer.errorCount());
        assertTrue(observer.errors().get(0) instanceof Exception);
    }
}
