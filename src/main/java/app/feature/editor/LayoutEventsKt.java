package app.feature.editor;

/**
 * Default no-op implementations for {@link LayoutEventHandler}.
 */
public final class LayoutEventsKt {

    /**
     * No default exists here for onLayoutScrolled.
     */
    public static void onLayoutInitialized(LayoutEventHandler $this) {
        // No-op default
    }

    public static void onLayoutChanged(
            LayoutEventHandler $this,
            int left,
            int top,
            boolean showBottomDivider) {
        // No-op default
    }
}
