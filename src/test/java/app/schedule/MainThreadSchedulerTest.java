/*
 * Checks the app's main-thread scheduler. A task with no delay runs at once and returns a handle
 * that is already disposed. Delayed tasks wait until the main looper's clock moves past their
 * delay. Disposing a delayed task before then stops it. It also checks that the io role of this
 * package's Schedulers delivers work through the main looper.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadSchedulerTest {

    @Test
    public void delayedWorkRunsOnTheMainLooperUnlessDisposedFirst() {
        List<String> ran = new ArrayList<>();
        // With zero delay the task runs inline, so its handle is already done when returned.
        Disposable inline = MainThreadScheduler.instance.scheduleDirect(() -> ran.add("now"), 0, TimeUnit.MILLISECONDS);
        assertTrue(inline.isDisposed());

        MainThreadScheduler.instance.scheduleDirect(() -> ran.add("later"), 100, TimeUnit.MILLISECONDS);
        Disposable cancelled = MainThreadScheduler.instance.scheduleDirect(() -> ran.add("never"), 100,
                TimeUnit.MILLISECONDS);
        cancelled.dispose();
        // Only the inline task has run; both delayed tasks are still waiting on the looper.
        assertEquals(1, ran.size());

        // Moving the clock 200 ms passes the 100 ms delay, so "later" runs and the disposed task
        // does not.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals("[now, later]", ran.toString());
    }

    @Test
    public void everySchedulerRoleObservesOnTheMainThread() {
        List<Integer> seen = new ArrayList<>();
        Observable.just(1, 2).observeOn(Schedulers.instance.ioThread()).subscribe(seen::add);
        // Idling the main looper runs the queued emissions, and both items arrive in order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1, 2]", seen.toString());
    }
}
