/*
 * Playback callbacks; AtlasPlayerEvents.notifyStart drives onStart for every registered listener.
 */
package app.atlas;

public interface AtlasPlayerListener {
    void onPause();

    void onStart();

    void onStop();
}
