package app.prefetch.state;

/** The one state of the dynamic prefetcher in this process. */
public final class PrefetcherState {

    private static final PrefetcherState INSTANCE = new PrefetcherState();

    private PrefetcherState() {
    }

    public static PrefetcherState getInstance() {
        return INSTANCE;
    }
}
