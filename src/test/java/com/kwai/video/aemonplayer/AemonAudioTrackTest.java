/*
 * Checks the pool that AudioTrackHelper draws from when track reuse is switched on: a released
 * track goes back to AudioTrackPool and is handed out again only to a helper opened with the same
 * configuration. The pool is static, so it is emptied after each test.
 */
package com.kwai.video.aemonplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AemonAudioTrackTest {

    /**
     * Every argument but the sample rate is fixed, so the rate alone decides whether two helpers
     * ask for the same configuration.
     */
    private AudioTrackHelper open(int sampleRate, int expectedResult) {
        AudioTrackHelper helper = new AudioTrackHelper(0L, AudioManager.STREAM_MUSIC, sampleRate,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 7680, AudioTrack.MODE_STREAM);
        helper.setOptionInt(AudioTrackHelper.AUDIOTRACK_OPTION_ENABLE_REUSE_AUDIO_TRACK, 1);
        // openDevice answers 1 for a track taken from the pool, 0 for a new one
        assertEquals(expectedResult, helper.openDevice());
        return helper;
    }

    @After
    public void clearPool() {
        AudioTrackPool.clearAll();
    }

    @Test
    public void releasedTrackIsReusedForTheSameConfigOnly() {
        AudioTrackHelper first = open(44100, 0);
        AudioTrack track = first.mAudioTrack;
        first.release();

        // A 48000 Hz request gets a new track even though the 44100 Hz track sits in the pool, and
        // the pooled track stays there for the next step.
        AudioTrackHelper other = open(48000, 0);
        assertNotEquals(track, other.mAudioTrack);
        AudioTrackHelper second = open(44100, 1);
        assertSame(track, second.mAudioTrack);
    }
}
