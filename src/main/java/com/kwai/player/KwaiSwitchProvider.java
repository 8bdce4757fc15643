package com.kwai.player;

/** Remote switches handed to the player by the app, read by key with a default. */
public interface KwaiSwitchProvider {
    String getJSON(String key, String defaultValue);

    int getInt(String key, int defaultValue);

    boolean getBoolean(String key, boolean defaultValue);
}
