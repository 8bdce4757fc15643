/*
 * Predicate that accepts a type evaluator only when it is absent from the list captured at
 * construction. Filtering with it keeps the evaluators outside that list.
 */
package dynamic.performance;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import evaluation.TypePerformanceEvaluator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotStaticEvaluatorFilter extends Lambda implements Function1 {
    public final List $staticEvaluators;

    public final boolean invoke(@NotNull TypePerformanceEvaluator<?> typePerformanceEvaluator) {
        Intrinsics.checkNotNullParameter(typePerformanceEvaluator, "it");
        // Membership uses the list's contains, that is equals, so an equal but distinct evaluator
        // is rejected too.
        return !this.$staticEvaluators.contains(typePerformanceEvaluator);
    }

    public NotStaticEvaluatorFilter(List staticEvaluators) {
        super(1);
        this.$staticEvaluators = staticEvaluators;
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((TypePerformanceEvaluator<?>)obj);
    }
}
