/*
 * Tests DynamicPerformanceEvaluator and its builder with a two-value Level enum. With no type
 * evaluators, evaluate throws. With one, the item is created once and reused across evaluations,
 * and the result function's value comes back as the second element.
 */
package dynamic.performance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import evaluation.LowestLevel;
import evaluation.TypePerformanceEvaluator;
import metrics.PerformanceItem;
import metrics.PerformanceResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicPerformanceEvaluatorTest {

    enum Level implements LowestLevel<Level> { LOW, HIGH }

    /**
     * Counts its createItem calls so the test can show the item is created only once.
     */
    static final class CountingEvaluator extends TypePerformanceEvaluator<Object> {
        int created;

        @Override
        public PerformanceItem createItem() {
            created++;
            return new PerformanceItem();
        }
    }

    @Test
    public void evaluateWithoutEvaluatorsThrows() {
        // The evaluator list is empty; evaluate refuses to run without a registered evaluator.
        DynamicPerformanceEvaluator<Level> evaluator = new DynamicPerformanceEvaluator<>(
                0, Level.LOW, items -> new PerformanceResult<>(), new ArrayList<>(), null);

        IllegalStateException e = assertThrows(IllegalStateException.class, evaluator::evaluate);
        assertEquals("You must call registerTypePerformanceEvaluator first.", e.getMessage());
    }

    @Test
    public void builderRegistersEachEvaluatorOnceAndItsItemIsCreatedOnce() {
        CountingEvaluator type = new CountingEvaluator();
        // Both suppliers return the same instance, and the builder keeps it only once.
        PerformanceEvaluatorBuilder<Level> builder = new PerformanceEvaluatorBuilder<Level>()
                .registerTypePerformanceEvaluator(() -> type)
                .registerTypePerformanceEvaluator(() -> type);
        PerformanceResult<Level> result = new PerformanceResult<>();
        List<List<PerformanceItem>> seen = new ArrayList<>();
        // The result function records each item list it receives, so the two evaluations can be
        // compared.
        DynamicPerformanceEvaluator<Level> evaluator = new DynamicPerformanceEvaluator<>(
                0, Level.LOW, items -> { seen.add(items); return result; },
                builder.config.typePerformanceEvaluators, null);

        assertSame(result, evaluator.evaluate().getSecond());
        // The second evaluation creates no new item, and both calls receive the same item object.
        evaluator.evaluate();

        assertEquals(1, builder.config.typePerformanceEvaluators.size());
        assertEquals(1, type.created);
        assertSame(seen.get(0).get(0), seen.get(1).get(0));
    }
}
