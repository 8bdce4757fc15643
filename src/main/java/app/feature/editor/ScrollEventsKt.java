package app.feature.editor;

/**
 * Default no-op implementations for {@link ScrollEventHandler}.
 */
public final class ScrollEventsKt {

    /**
     * Both defaults ignore their input; the handler is passed as $this.
     */
    public static void onScrollStarted(ScrollEventHandler $this) {
        // No-op default
    }

    public static void onScrolled(
            ScrollEventHandler $this,
            int dx,
            int dy) {
        // No-op default
    }
}
