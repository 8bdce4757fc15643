package com.kwai.video.player;

/** Base of the native media players, as far as the app's code reports to it. */
public abstract class AbstractMediaPlayer {
    /** Hands an info event (what, with its extra) to the player's info listener. */
    public abstract void notifyOnInfoExtra(int what, OnInfoExtra extra);
}
