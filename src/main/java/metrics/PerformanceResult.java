package metrics;

/**
 * The outcome of one performance evaluation: the weighted score of the items and the level of type
 * L that it gives.
 */
public class PerformanceResult<L> {
    private final L level;
    private final int weightedScore;

    public PerformanceResult() {
        this(null, 0);
    }

    public PerformanceResult(L level, int weightedScore) {
        this.level = level;
        this.weightedScore = weightedScore;
    }

    public L getLevel() {
        return level;
    }

    public int getWeightedScore() {
        return weightedScore;
    }
}
