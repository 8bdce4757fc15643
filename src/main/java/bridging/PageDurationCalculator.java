package bridging;

/** Works out how long a page stayed active between two times (ms). */
public interface PageDurationCalculator {
    long calculate(long startTime, long endTime);
}
