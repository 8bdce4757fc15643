package app.vv;

/** The user's video-view (VV) count. */
public final class VvTracker {

    public static volatile long currentVv;

    private VvTracker() {
    }
}
