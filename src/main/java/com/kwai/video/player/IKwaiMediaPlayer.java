package com.kwai.video.player;

/** A player instance of the native media player, as far as the app's code drives it. */
public interface IKwaiMediaPlayer {
    /** Sets a native option; category 4 holds the player options. */
    void setOption(int category, String name, long value);

    /** Told when an A-B loop has played its count; null removes the listener. */
    void setOnABLoopEndOfCounterListener(OnABLoopEndOfCounterListener listener);

    interface OnABLoopEndOfCounterListener {
        void onABLoopEndOfCounter(IKwaiMediaPlayer player);
    }
}
