package tracking;

/** Tracks the ad conversion tasks of a live room (AdSocialConversionApi). */
public interface ConversionTracker {
}
