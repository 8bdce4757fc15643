package com.kwai.llmerchant.home.router;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import app.router.RouteResultListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import routerequest.RubasPageRequest;
import routeresult.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class ChangeTabHandlerTest {

    @Test
    public void theRequestedTabIsSelectedOnTheHomeScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the anonymous listener hand its result out, since inner classes
        // may only capture effectively final locals.
        TaskResult[] result = new TaskResult[1];
        new ChangeTabHandler().handle(new RubasPageRequest(activity, "llmerchant://home/changeTab?tabId=mine&params=p"),
                new RouteResultListener() {
                    public void onComplete() { }
                    public void onResult(TaskResult taskResult) { result[0] = taskResult; }
                });

        // Reads the next start from the application's shadow, which holds the start the handler
        // made from the activity.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.kwai.llmerchant.home.LLHomeActivity", next.getComponent().getClassName());
        assertEquals("mine", next.getData().getQueryParameter("tag"));
        assertEquals("p", next.getStringExtra("params"));
        assertEquals(406, result[0].getCode());
    }
}
