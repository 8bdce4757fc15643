/*
 * Builds a PageMetrics from a bubble popup made by KkBubbleFactory and a CacheStats whose runnable
 * records pause. It then checks dismissal of a prepared popup and what DispatchTask does when
 * there is none.
 */
package callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import bubble.BubbleShowType;
import bubble2.KkBubbleFactory;
import kkbubble.KkBubbleParams;
import testing.Bubbles;

@RunWith(RobolectricTestRunner.class)
public class PageMetricsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private PageMetrics player() {
        KkBubbleParams params = new KkBubbleParams(BubbleShowType.POPUP, "k");
        params.activityRef = new WeakReference<>(activity);
        params.callback = Bubbles.showing("guide");
        // The runnable makes the page's pause show up in events.
        CacheStats page = new CacheStats(() -> events.add("pause"));
        return new PageMetrics(new KkBubbleFactory().create(params), page);
    }

    @Test
    public void dispatchDismissesTheShownBubbleWithTheCode() {
        PageMetrics player = player();
        // The show happens when the looper runs, so the listener bound just after prepare still
        // records show and appear.
        player.prepare(player);
        player.bubblePopup.bindListener(Bubbles.recording(events));
        ShadowLooper.idleMainLooper();

        // The code passed to dismiss reaches the listener and appears in events as dismiss3.
        player.dismiss(3);
        ShadowLooper.idleMainLooper();
        assertEquals("[show, appear, dismiss3]", events.toString());
    }

    @Test
    public void dispatchWithoutPopupPausesAndEndsThePageOnce() {
        PageMetrics player = player();
        CacheStats page = player.cacheStats;
        player.getState().current = "page";

        // With no popup prepared, the task pauses the page, detaches its lifecycleListener, drops
        // cacheStats and clears current.
        new DispatchTask(player, 3).invoke();
        assertEquals("[pause]", events.toString());
        assertNull(page.lifecycleListener);
        assertNull(player.cacheStats);
        assertNull(player.getState().current);

        // cacheStats is already null, so release adds no second pause.
        player.release();
        assertEquals("[pause]", events.toString());
    }
}
