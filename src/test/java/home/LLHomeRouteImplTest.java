/*
 * Builds the home route reflectively through ReflectiveFactory and uses the shadow application,
 * which records started activities, to check two things. startHomeWithParams must start nothing,
 * while startHome must start the home activity in a new task.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.kwai.llmerchant.home.LLHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.util.ReflectiveFactory;
import intent.IntentFactory;
import route.RouteParams;

/** The home route, built as the IOC plugin table builds it: startHome opens the launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class LLHomeRouteImplTest {

    @Test
    public void startHomeOpensTheHomeScreenAndStartHomeWithParamsDoesNot() {
        Application app = RuntimeEnvironment.getApplication();
        IntentFactory route = new ReflectiveFactory<>(LLHomeRouteImpl.class).create();

        route.startHomeWithParams(app, new RouteParams());
        // getNextStartedActivity returns null when nothing was started and consumes the entry it
        // returns, so the later read sees only the intent from startHome.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());

        route.startHome(app);
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LLHomeActivity.class.getName(), started.getComponent().getClassName());
        // The new-task flag is required when an activity is started from an application context
        // rather than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
