/*
 * Puts a PolicyElement that scores a level-0 phone with PhoneLevelScore into a
 * DynamicPerformanceEvaluator. Its evaluate function records its items and returns LOW first and
 * HIGH afterwards. The test then drives a PerformanceDispatcher: type changes are merged and
 * re-evaluated after the cooldown on the main looper, observers get each new level, and release
 * stops re-evaluation.
 */
package app.perf2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.perf.PhoneLevelScore;
import app.policy.PolicyElement;
import app.policy.ScorePolicyConfig;

import com.kwai.library.wolverine.entity.ElementType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dynamic.performance.DynamicPerformanceEvaluator;
import evaluation.TypePerformanceEvaluator;
import metrics.PerformanceItem;
import metrics.PerformanceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import perfapi.LowestLevel;
import scoring.ScoreProvider;
import scoring.model.DeviceLevelInfo;

/** The device-level policy element rates the phone, and the dispatcher publishes level changes after its cooldown. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceDispatcherTest {

    enum Level implements LowestLevel<Level> { LOW, HIGH }

    @Test
    public void policyItemIsRatedAndLevelChangeIsPublishedAfterCooldown() {
        // A score provider that always reports device level 0 and passes scoring to
        // PhoneLevelScore, which gives score 1 under this config.
        ScoreProvider<ScorePolicyConfig> lowPhone = new ScoreProvider<ScorePolicyConfig>() {
            @Override
            public DeviceLevelInfo createDeviceLevelInfo() {
                return new DeviceLevelInfo(0);
            }

            @Override
            public int getPhoneScore(DeviceLevelInfo info, ScorePolicyConfig config) {
                return new PhoneLevelScore().getPhoneScore(info, config);
            }
        };
        ArrayList<TypePerformanceEvaluator<?>> elements = new ArrayList<>();
        elements.add(new PolicyElement<>(new ScorePolicyConfig(), lowPhone));
        List<List<PerformanceItem>> evaluations = new ArrayList<>();
        DynamicPerformanceEvaluator<Level> evaluator = new DynamicPerformanceEvaluator<>(1, Level.LOW,
                items -> {
                    evaluations.add(items);
                    // The second evaluation rates the device higher.
                    return new PerformanceResult<>(evaluations.size() == 1 ? Level.LOW : Level.HIGH,
                            items.get(0).score + evaluations.size());
                }, elements, null);

        PerformanceDispatcher<Level> dispatcher = new PerformanceDispatcher<>(evaluator, 20);
        List<Level> seen = new ArrayList<>();
        dispatcher.addObserver(seen::add);

        // The cooldown is 50 ms here, and the two idle steps below fall on either side of it.
        assertEquals(50, dispatcher.coolDownMillis);
        PerformanceItem item = evaluations.get(0).get(0);
        assertEquals(ElementType.DEVICE_LEVEL, item.getType());
        assertEquals("0", item.metrics.value);
        assertEquals(1, item.score);
        // One evaluation has already run by the time the observer is added, and the observer is
        // given its level, LOW, right away.
        assertEquals(List.of(Level.LOW), seen);

        dispatcher.onTypeChanged(ElementType.DEVICE_LEVEL);
        // Two changes within one cooldown lead to a single re-evaluation, as the count going from
        // 1 to 2 shows.
        dispatcher.onTypeChanged(ElementType.DEVICE_LEVEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(49));
        assertEquals(1, evaluations.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, evaluations.size());
        assertEquals(List.of(Level.LOW, Level.HIGH), seen);
        assertEquals(Integer.valueOf(3), dispatcher.getCurrentScore());

        dispatcher.release();
        dispatcher.onTypeChanged(ElementType.DEVICE_LEVEL);
        // After release, a type change schedules nothing: 100 ms, twice the cooldown, passes with
        // no new evaluation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, evaluations.size());
    }
}
