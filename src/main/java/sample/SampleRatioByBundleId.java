package sample;

/** One bundle's log sample ratio (experiment kdsBundleSampleRatio). */
public class SampleRatioByBundleId {
}
