package experiment;

/** The live plugin preload experiment: the pre-download priority that each of its groups sets. */
public final class LivePluginPreloadExperiment {
    public static final Integer exp2Config = 2;
    public static final Integer exp3Config = 3;

    private LivePluginPreloadExperiment() {
    }
}
