package performance

/**
 * One step of a device element's rating table: from lowBound on, the element scores score.
 */
interface PerformanceItem<L, S> {
    val lowBound: L
    val score: S
}
