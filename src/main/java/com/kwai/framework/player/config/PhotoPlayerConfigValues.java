package com.kwai.framework.player.config;

/** The photo player's settings; a speed cap of 0 or less caps nothing. */
public class PhotoPlayerConfigValues {
    /** The highest download speed the player may use, in kbps. */
    public int maxSpeedKbps;
}
