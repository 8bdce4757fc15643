/*
 * Checks that LLHomeRouterCallbacks.startHomeWithUri starts the home activity with the given URI
 * as its data, and that isHomeActivity returns false for the application context.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.kwai.llmerchant.home.LLHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LLHomeRouterCallbacksTest {

    @Test
    public void startHomeWithUriOpensTheHomeScreenWithThatUri() {
        Application app = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("kwai://home/tab?x=1");

        new LLHomeRouterCallbacks().startHomeWithUri(app, uri);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LLHomeActivity.class.getName(), started.getComponent().getClassName());
        // Uri equality compares the full string, so the path and the query must come through
        // unchanged.
        assertEquals(uri, started.getData());
        assertFalse(new LLHomeRouterCallbacks().isHomeActivity(app));
    }
}
