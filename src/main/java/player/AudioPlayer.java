/*
 * Playback contract for an audio player: start, stop and release, position and duration queries,
 * speed and playback range, state checks, mixing volume and position by option, and a
 * ServiceHolder listener.
 */
package player;

import playback.ServiceHolder;

public interface AudioPlayer {
    boolean startPlay();

    void release();

    int getCurrentPosition();

    int getDuration();

    void setListener(ServiceHolder listener);

    void setSpeed(float speed);

    boolean isPlaying();

    boolean isPaused();

    boolean isReady();

    boolean stopPlay();

    boolean setPlaybackRange(int startTimeMs, int endTimeMs);

    int getAudioMixingVolume(int option);

    int getPosition(int option);
}
