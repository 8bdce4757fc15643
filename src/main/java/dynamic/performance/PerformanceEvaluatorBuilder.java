/*
 * Fluent builder that collects type evaluators into its own PerformanceConfig, one register call
 * at a time. Each call returns the builder so calls can be chained.
 */
package dynamic.performance;

import java.util.Objects;

import evaluation.LowestLevel;
import evaluation.TypePerformanceEvaluator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceEvaluatorBuilder<L extends LowestLevel<L>> {
    public final PerformanceConfig<L> config;

    @NotNull
    public final <E extends TypePerformanceEvaluator<?>> PerformanceEvaluatorBuilder<L> registerTypePerformanceEvaluator(@NotNull Function0<? extends E> supplier) {
        Intrinsics.checkNotNullParameter(supplier, "supplier");
        // The supplier runs immediately, once per call. A null result is ignored and the builder
        // is still returned.
        TypePerformanceEvaluator<?> typeEvaluator = supplier.invoke();
        if (typeEvaluator != null) {
            PerformanceConfig<L> target = this.config;
            Objects.requireNonNull(target);
            Intrinsics.checkNotNullParameter(typeEvaluator, "evaluator");
            // the same evaluator is registered only once
            if (!target.typePerformanceEvaluators.contains(typeEvaluator)) {
                target.typePerformanceEvaluators.add(typeEvaluator);
            }
        }

        return this;
    }

    public PerformanceEvaluatorBuilder() {
        super();
        // Every builder starts with a fresh config, so two builders never share registrations.
        this.config = new PerformanceConfig<>();
    }
}
