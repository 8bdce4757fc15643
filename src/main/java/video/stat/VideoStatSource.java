/*
 * Read-only accessors a video player exposes for statistics: URL, timings, player and decoder
 * type, quality, stalls, played duration and size.
 */
package video.stat;

public interface VideoStatSource {

    String getVideoUrl();

    long getBufferingDuration();

    long getPrepareDuration();

    long getFirstFrameDuration();

    String getPlayerType();

    boolean isHardwareDecoding();

    String getVideoQuality();

    long getDuration();

    int getStalledCount();

    long getStalledDuration();

    long getPlayedDuration();

    long getVideoSize();
}
