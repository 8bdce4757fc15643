package evaluation;

import java.util.List;

import metrics.PerformanceItem;
import metrics.PerformanceResult;

/**
 * Turns the items of all element evaluators into one performance result.
 */
public interface WolverinePerformanceEvaluator<L extends LowestLevel<L>> {
    PerformanceResult<L> evaluate(List<PerformanceItem> items);
}
