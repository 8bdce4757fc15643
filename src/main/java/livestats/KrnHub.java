package livestats;

/** One live play's statistics: tracked from init, reported at enter and at destroy. */
public interface KrnHub {
    void addCollector(KdsLogger collector);

    DurationCalculator getDurationCalculator();

    FmpTracker getFmpTracker();

    void startTracking();

    void startReporting();

    void setEnterAction(int enterAction);

    void reportEnter();

    void destroy();
}
