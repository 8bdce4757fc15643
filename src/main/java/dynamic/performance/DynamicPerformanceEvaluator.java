/*
 * Runs one round of performance evaluation. Each type evaluator contributes one performance item,
 * and the combining WolverinePerformanceEvaluator turns the whole item list into a
 * PerformanceResult. evaluate() uses the list given at construction, while evaluateWith() accepts
 * any list, so a caller can evaluate a subset. Both return the items together with the result.
 */
package dynamic.performance;

import java.util.ArrayList;
import java.util.List;

import evaluation.LowestLevel;
import evaluation.PerformanceOptions;
import evaluation.TypePerformanceEvaluator;
import evaluation.WolverinePerformanceEvaluator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import metrics.PerformanceItem;
import metrics.PerformanceResult;

import perflog.PerfLogger;

public final class DynamicPerformanceEvaluator<L extends LowestLevel<L>> {
    public final int priority;
    public final L lowestLevel;
    public final WolverinePerformanceEvaluator<L> evaluator;
    /**
     * This is the same list object passed to the constructor, so later changes to that list change
     * what evaluate() sees.
     */
    public final ArrayList<TypePerformanceEvaluator<?>> typePerformanceEvaluators;
    public final PerformanceOptions options;

    public final int getPriority() {
        return this.priority;
    }

    @NotNull
    public final Pair<List<PerformanceItem>, PerformanceResult<L>> evaluate() {
        return this.evaluateWith(this.typePerformanceEvaluators);
    }

    public final Pair<List<PerformanceItem>, PerformanceResult<L>> evaluateWith(List<? extends TypePerformanceEvaluator<?>> evaluators) {
        // An empty list throws instead of producing an empty result.
        if (evaluators.isEmpty()) {
            throw new IllegalStateException("You must call registerTypePerformanceEvaluator first.");
        } else {
            PerfLogger.INSTANCE.log("wpl_dynamic_performance_evaluate", "start");
            // Sized to the evaluator count because exactly one item is added per evaluator. A
            // duplicated evaluator contributes its cached item twice.
            List<PerformanceItem> performanceItemList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(evaluators, 10));

            // each evaluator's item is created once and cached on the evaluator
            for (TypePerformanceEvaluator<?> typeEvaluator : evaluators) {
                // The cache lives on the evaluator object. An item built here is reused by later
                // calls and by any other list that holds the same evaluator.
                PerformanceItem performanceItem = typeEvaluator.cachedItem;
                if (performanceItem == null) {
                    performanceItem = typeEvaluator.createItem();
                    typeEvaluator.cachedItem = performanceItem;
                }
                performanceItemList.add(performanceItem);
            }

            // Items reach the combining evaluator in the same order as the input evaluators.
            PerformanceResult<L> perfResult = this.evaluator.evaluate(performanceItemList);
            PerfLogger.INSTANCE.log("wpl_dynamic_performance_evaluate", "end");
            return TuplesKt.to(performanceItemList, perfResult);
        }
    }

    public DynamicPerformanceEvaluator(int priority, @NotNull L lowestLevel, @NotNull WolverinePerformanceEvaluator<L> evaluator, @NotNull ArrayList<TypePerformanceEvaluator<?>> typePerformanceEvaluators, @Nullable PerformanceOptions options) {
        Intrinsics.checkNotNullParameter(lowestLevel, "lowestLevel");
        Intrinsics.checkNotNullParameter(evaluator, "evaluator");
        Intrinsics.checkNotNullParameter(typePerformanceEvaluators, "typePerformanceEvaluators");

        this.priority = priority;
        this.lowestLevel = lowestLevel;
        this.evaluator = evaluator;
        this.typePerformanceEvaluators = typePerformanceEvaluators;
        this.options = options;
    }
}
