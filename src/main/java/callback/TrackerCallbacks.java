package callback;

/** Marks a startup tracker that follows the track's finish and reset (onFinishTrack, onResetTrack). */
public interface TrackerCallbacks {}
