/*
 * Shows a bottom alert through BridgeCalls on a freshly set-up activity, then reads the title,
 * content and positive-button texts from the window's views by id.
 */
package com.kwai.bridge.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.BridgeCalls;

/** ui.showBottomAlert as a page calls it: the bottom popup shows the page's texts over the page. */
@RunWith(RobolectricTestRunner.class)
public class BottomAlertBridgeTest {
    /**
     * A bare GifshowActivity subclass, public and static so that Robolectric can build it as the
     * calling page.
     */
    public static class PageActivity extends GifshowActivity {
    }

    @Test
    public void theBottomAlertShowsThePagesTexts() {
        Activity page = Robolectric.buildActivity(PageActivity.class).setup().get();
        BridgeCalls calls = new BridgeCalls();
        calls.call(page, "ui", "showBottomAlert",
                "{\"titleText\":\"Stock low\",\"contentText\":\"2 left\",\"positiveText\":\"OK\"}");
        // The call must report found before the popup's views are looked up.
        assertTrue(calls.found);
        // The popup's views are searched for from the window's decor view, not from the activity's
        // content view.
        TextView title = page.getWindow().getDecorView().findViewById(R.id.title);
        assertEquals("Stock low", title.getText().toString());
        assertEquals("2 left", ((TextView) page.getWindow().getDecorView().findViewById(R.id.content)).getText().toString());
        assertEquals("OK", ((TextView) page.getWindow().getDecorView().findViewById(R.id.positive)).getText().toString());
    }
}
