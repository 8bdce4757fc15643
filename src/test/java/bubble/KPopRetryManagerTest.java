/*
 * Exercises KPopRetryManager's per-key retries of a bubble against a real Robolectric activity,
 * moving time forward with the main looper. Each test builds KkBubbleParams whose callback shows a
 * text bubble and whose listener appends lifecycle names to events. The tests then read the
 * manager's retryCounts, retryTasks and builderRefs maps. They cover pausing while in the
 * background, the retry limit, and cancelling by key, by a missing policy or by release. The last
 * test checks that a positive policy value overrides the remote RetryConfig.
 */
package bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kkbubble.KkBubbleParams;
import retry.RetryPolicy;
import testing.Bubbles;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class KPopRetryManagerTest {
    /**
     * The activity is created, started and resumed, and the shown bubble is added to its content
     * view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();
    private final KPopRetryManager manager = new KPopRetryManager();

    private KkBubbleParams params() {
        KkBubbleParams params = new KkBubbleParams(BubbleShowType.POPUP, "k");
        params.activityRef = new WeakReference<>(activity);
        params.callback = Bubbles.showing("guide");
        params.listener = Bubbles.recording(events);
        return params;
    }

    private static RetryPolicy policy(int times, long interval) {
        RetryPolicy policy = new RetryPolicy();
        policy.retryTimes = times;
        policy.retryInterval = interval;
        return policy;
    }

    @Test
    public void retryShowsTheBubbleAgainPausesInTheBackgroundAndStopsAtTheLimit() {
        KkBubbleParams params = params();
        manager.schedule("k", policy(1, 1000), params);
        // Trace with the 1000 ms interval: 600 ms pass in the foreground. The background pause
        // then stops the countdown through the next 5000 ms. After the return to the foreground,
        // the remaining 400 ms make the retry fire.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        manager.onBackground();
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        // No retry ran while the app was in the background, so no count exists yet for the key.
        assertNull(manager.retryCounts.get("k"));

        manager.onForeground();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(Integer.valueOf(1), manager.retryCounts.get("k"));
        TextView shown = Views.find(activity.findViewById(android.R.id.content), TextView.class);
        assertNotNull(shown);
        assertEquals("guide", shown.getText().toString());
        // The retried show marks the params as persistent.
        assertEquals(true, params.persistent);
        assertEquals("[show, appear]", events.toString());

        // One retry allowed and spent: the next schedule gives up and tells the listener.
        manager.schedule("k", policy(1, 1000), params);
        assertEquals("cancel", events.get(events.size() - 1));
        // Once the manager gives up, no task is left for the key.
        assertNull(manager.retryTasks.get("k"));
    }

    @Test
    public void clearKeyOrNoRetrySettingCancelsTheBubble() {
        KkBubbleParams params = params();
        manager.schedule("k", policy(3, 1000), params);
        manager.clearKey("k");
        // clearKey cancels at once, before any looper time passes.
        assertEquals("[cancel]", events.toString());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // Running past the interval triggers no retry, so the cleared task is gone.
        assertNull(manager.retryCounts.get("k"));

        // No remote config and no policy: nothing to retry.
        manager.schedule("k", null, params);
        assertEquals("[cancel, cancel]", events.toString());
    }

    @Test
    public void releaseCancelsEveryScheduledBubble() {
        KkBubbleParams other = new KkBubbleParams(BubbleShowType.POPUP, "k2");
        other.activityRef = new WeakReference<>(activity);
        other.callback = Bubbles.showing("tip");
        other.listener = Bubbles.recording(events);
        manager.schedule("k", policy(1, 1000), params());
        manager.schedule("k2", policy(1, 1000), other);
        manager.release();
        assertEquals("[cancel, cancel]", events.toString());
        assertTrue(manager.builderRefs.isEmpty());
    }

    @Test
    public void aPositivePolicyValueOverridesTheRemoteConfig() {
        // The remote reader is updated directly here and reset to null at the end, so no other
        // test sees this RetryConfig.
        config.JsonConfigReader remote = (config.JsonConfigReader) azeroth.Azeroth.INSTANCE.getConfigReader();
        remote.update(null, "RetryConfig", "{\"retryTimes\":3,\"retryInterval\":5000}");
        KkBubbleParams params = params();
        for (int attempt = 1; attempt <= 3; attempt++) {
            // The policy's retryTimes of 0 leaves the remote limit of 3 in force. Its interval of
            // 2000 replaces the remote 5000, so each attempt fires within 2000 ms of looper time.
            manager.schedule("k", policy(0, 2000), params);
            ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
            assertEquals(Integer.valueOf(attempt), manager.retryCounts.get("k"));
        }
        // A fourth schedule goes past the three allowed retries and cancels.
        manager.schedule("k", policy(0, 2000), params);
        assertNull(manager.retryTasks.get("k"));
        assertEquals("cancel", events.get(events.size() - 1));
        remote.update(null, "RetryConfig", null);
    }
}
