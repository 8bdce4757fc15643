package monitor;

/** The part of the startup monitor a tracker ends the track through. */
public interface Monitor {
    void finishTrack(String reason);
}
