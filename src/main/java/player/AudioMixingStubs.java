/*
 * Static audio-mixing entry points that take an AudioPlayer but never use it. The five methods
 * that return a value always throw IllegalStateException naming the operation, whatever the
 * arguments, so callers must be ready to catch it. bindListener and resetAudioMixing have empty
 * bodies and return normally.
 */
package player;

import playback.ServiceHolder;

/**
 * 音乐混音功能桩代码
 */
public final class AudioMixingStubs {

    public static int muteAudioMixing(AudioPlayer player) {
        throw new IllegalStateException("current player not support muteAudioMixing");
    }

    public static int unmuteAudioMixing(AudioPlayer player) {
        throw new IllegalStateException("current player not support unmuteAudioMixing");
    }

    public static int setAudioMixingPitch(AudioPlayer player, int pitch) {
        throw new IllegalStateException("current player not support setAudioMixingPitch");

    }

    public static int setAudioMixingPosition(AudioPlayer player, int pos) {
        throw new IllegalStateException("current player not support setAudioMixingPosition");
    }

    public static boolean updateAudioMixingLocalIndex(AudioPlayer player, int param, int value) {
        throw new IllegalStateException("current player not support updateAudioMixingLocalIndex");
    }

    public static void bindListener(AudioPlayer player, ServiceHolder listener) {
    }

    public static void resetAudioMixing(AudioPlayer player) {
    }

}
