package com.kwai.framework.player.config;

/** The photo player's settings in use. */
public final class PhotoPlayerConfig {
    public static final PhotoPlayerConfigValues config = new PhotoPlayerConfigValues();

    private PhotoPlayerConfig() {
    }
}
