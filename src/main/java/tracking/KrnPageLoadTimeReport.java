package tracking;

/** The track control of a startup tracker: attach to a monitor, notify, reset and finish the track. */
public interface KrnPageLoadTimeReport {
    void attach(KrnPageLoadTimeReport monitor);

    void notifyTrack(int actionId);

    boolean resetTrack(String mode);

    void finishTrack(String reason);
}
