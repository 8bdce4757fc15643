/*
 * Clicks a LinkSpan twice on a view inside a Robolectric activity. The first click starts an
 * ACTION_VIEW intent for the span's URL. After clickable is set to false, a second click starts
 * nothing, yet clickListener receives the view both times.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkSpanTest {
    @Test
    public void clickOpensTheUrlUnlessNotClickableAndAlwaysRunsTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View widget = new View(activity);
        List<View> clicked = new ArrayList<>();
        LinkSpan span = new LinkSpan("https://example.test/page", "caption");
        span.clickListener = clicked::add;

        span.onClick(widget);
        // getNextStartedActivity also removes the intent it returns, so the later null check sees
        // only what the second click started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.test/page", opened.getDataString());

        span.clickable = false;
        span.onClick(widget);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(2, clicked.size());
    }
}
