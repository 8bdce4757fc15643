/*
 * Mutable holder for the settings collected before building: lowest level, combining evaluator,
 * registered type evaluators, options and priority.
 */
package dynamic.performance;

import java.util.ArrayList;

import evaluation.LowestLevel;
import evaluation.PerformanceOptions;
import evaluation.TypePerformanceEvaluator;
import evaluation.WolverinePerformanceEvaluator;

import org.jetbrains.annotations.Nullable;

public final class PerformanceConfig<L extends LowestLevel<L>> {
    public L lowestLevel;
    public WolverinePerformanceEvaluator<L> evaluator;
    public final ArrayList<TypePerformanceEvaluator<?>> typePerformanceEvaluators = new ArrayList<>();
    public PerformanceOptions options;
    public int priority = -1;

    @Nullable
    public final Exception validate() {
        if (null == this.lowestLevel) {
            return new IllegalStateException("You must set a LowestLevel before build");
        }
        if (null == this.evaluator) {
            return new IllegalStateException("You must set a WolverinePerformanceEvaluator before build");
        }
        if (this.typePerformanceEvaluators.isEmpty()) {
            return new IllegalStateException("You must register TypePerformanceEvaluator before build");
        }
        return null;
    }

}
