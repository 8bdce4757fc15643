package com.kwai.video.player;

/** Extra data of a player info event; other carries a free-text report. */
public class OnInfoExtra {
    public String other;
}
