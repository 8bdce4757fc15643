package et;

/** One activity's KRN preload entry of the krnActivityPreloadMap experiment. */
public class ActivityPreloadConfig {
}
