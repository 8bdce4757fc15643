package evaluation;

import metrics.PerformanceItem;

/**
 * Rates one kind of device element (memory, temperature, battery...) as a performance item. The
 * item, once created, is kept on the evaluator.
 */
public abstract class TypePerformanceEvaluator<T> {
    public PerformanceItem cachedItem;
    public perfapi.PerformanceRefresher refresher;

    /** The dispatcher that re-evaluates when this element's data changes. */
    public void setRefresher(perfapi.PerformanceRefresher refresher) {
        this.refresher = refresher;
    }

    /** Stops reading the element's data; the evaluator is not used again. */
    public void close() {
        this.refresher = null;
    }

    public abstract PerformanceItem createItem();
}
