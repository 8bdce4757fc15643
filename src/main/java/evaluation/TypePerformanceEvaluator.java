package evaluation;

import metrics.PerformanceItem;

/**
 * Rates one kind of device element (memory, temperature, battery...) as a performance item. The
 * item, once created, is kept on the evaluator.
 */
public abstract class TypePerformanceEvaluator<T> {
    public PerformanceItem cachedItem;

    public abstract PerformanceItem createItem();
}
