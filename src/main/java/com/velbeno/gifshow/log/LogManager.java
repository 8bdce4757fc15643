package com.velbeno.gifshow.log;

/** The app's log manager; the page-log sink of the feed logs hangs off it. */
public final class LogManager {
    public static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }
}
