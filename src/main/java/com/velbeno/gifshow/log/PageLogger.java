package com.velbeno.gifshow.log;

/**
 * Logs that the user left a page.
 */
public interface PageLogger {
    void logPageLeave(String page, String pageParams);
}
