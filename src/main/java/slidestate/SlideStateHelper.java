package slidestate;

/** The default observing state of a SlideStateListener: it always observes. */
public final class SlideStateHelper {
    private SlideStateHelper() {
    }

    public static boolean isObserving(SlideStateListener listener) {
        return true;
    }

    public static void onObservingChanged(SlideStateListener listener, boolean observing) {
    }
}
