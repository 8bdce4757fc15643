package com.kwai.video.aemonplayer;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

/**
 * Polls AudioTrack.getTimestamp. The frame position from the platform is a 32-bit counter that
 * wraps; it is extended to 64 bits here. A timestamp counts as advancing once the position has
 * moved past the first one seen after reset().
 */
public final class AudioTimestampV19 {
    private final AudioTrack audioTrack;
    private final AudioTimestamp audioTimestamp = new AudioTimestamp();
    private long rawTimestampFramePositionWrapCount;
    private long lastTimestampRawPositionFrames;
    private long lastTimestampPositionFrames;
    private long initialPositionFrames = -1;
    private boolean advancing;

    public AudioTimestampV19(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }

    /** Reads a new timestamp from the track; returns whether one was available. */
    public boolean maybeUpdateTimestamp(long systemTimeUs) {
        boolean updated = audioTrack.getTimestamp(audioTimestamp);
        if (updated) {
            long rawPositionFrames = audioTimestamp.framePosition & 0xFFFFFFFFL;
            if (lastTimestampRawPositionFrames > rawPositionFrames) {
                rawTimestampFramePositionWrapCount++;
            }
            lastTimestampRawPositionFrames = rawPositionFrames;
            lastTimestampPositionFrames = rawPositionFrames + (rawTimestampFramePositionWrapCount << 32);
            if (initialPositionFrames < 0) {
                initialPositionFrames = lastTimestampPositionFrames;
            } else if (lastTimestampPositionFrames > initialPositionFrames) {
                advancing = true;
            }
        }
        return updated;
    }

    public boolean hasAdvancingTimestamp() {
        return advancing;
    }

    public long getTimestampSystemTimeUs() {
        return audioTimestamp.nanoTime / 1000;
    }

    public long getTimestampPositionFrames() {
        return lastTimestampPositionFrames;
    }

    public void reset() {
        rawTimestampFramePositionWrapCount = 0;
        lastTimestampRawPositionFrames = 0;
        lastTimestampPositionFrames = 0;
        initialPositionFrames = -1;
        advancing = false;
    }
}
