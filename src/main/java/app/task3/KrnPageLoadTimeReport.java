package app.task3;

/**
 * The friend-management state that RefreshTask updates: the primary part is refreshed and the
 * secondary part reset while friend management is enabled.
 */
public final class KrnPageLoadTimeReport {

    /** One part of the state. */
    public interface Part {
        void refresh();

        void reset();
    }

    public final Part primary;
    public final Part secondary;

    public KrnPageLoadTimeReport(Part primary, Part secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
