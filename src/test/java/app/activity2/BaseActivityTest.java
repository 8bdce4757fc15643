/*
 * Checks that BaseActivity, when created, calls onAppCreate and then finishes itself, using a
 * subclass that records the call.
 */
package app.activity2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    public static class Trampoline extends BaseActivity {
        boolean appCreated;

        @Override
        public void onAppCreate() {
            appCreated = true;
        }
    }

    @Test
    public void runsOnAppCreateThenFinishes() {
        // Only create is run, so both effects must happen within onCreate.
        Trampoline activity = Robolectric.buildActivity(Trampoline.class).create().get();
        assertTrue(activity.appCreated);
        assertTrue(activity.isFinishing());
    }
}
