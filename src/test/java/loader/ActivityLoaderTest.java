package loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLoaderTest {

    @Test
    public void countdownTicksEverySecondThenFinishes() {
        List<String> events = new ArrayList<>();
        TimedLoader.ProgressListener listener = new TimedLoader.ProgressListener() {
            @Override public void onFinish() { events.add("finish"); }
            @Override public void onProgress(int i) { events.add(String.valueOf(i)); }
        };
        ActivityLoader loader = new ActivityLoader();
        // No activity: no code request is sent, but the resend countdown runs.
        loader.load(null, 1, "tpl", "13800000000", listener, null, null, false);
        // The countdown has not ticked yet, so the listener is told it is finished first.
        assertEquals(List.of("finish"), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("finish", "60"), events);
        // A second start while the countdown runs keeps the running timer.
        loader.timedLoader.startTimer(5, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("finish", "60", "59"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("1", events.get(events.size() - 2));
        assertEquals("finish", events.get(events.size() - 1));
    }
}
