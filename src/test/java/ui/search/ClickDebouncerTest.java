/*
 * Checks, using Robolectric's fake system clock, that ClickDebouncer drops a click arriving too
 * soon after an earlier one and passes a later click through to the listener.
 */
package ui.search;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ClickDebouncerTest {

    @Test
    public void aClickWithinTheIntervalIsDropped() {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        View.OnClickListener listener = v -> clicks.incrementAndGet();
        // The 500 is the interval in milliseconds, as the clock steps below show.
        ClickDebouncer debouncer = new ClickDebouncer(false, 500);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        debouncer.dispatchClick(view, listener);
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        debouncer.dispatchClick(view, listener);
        assertEquals(1, clicks.get());

        // This click comes 600 ms after the first click and 500 ms after the dropped one, so a 500
        // ms interval is met either way.
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        debouncer.dispatchClick(view, listener);
        assertEquals(2, clicks.get());
    }
}
