package com.velbeno.gifshow.util;

/**
 * How AsyncPluginManager installs a module that is not there yet: silently, at one of four
 * download priorities (SILENT 10, SILENT_ENQUEUE 20, SILENT_INIT 30, SILENT_IMMEDIATE 40), only
 * when already downloaded, or behind an install dialog (in the current activity or a new one).
 */
public enum LoadPolicy {
    SILENT,
    SILENT_IMMEDIATE,
    SILENT_INIT,
    SILENT_ENQUEUE,
    SILENT_IF_DOWNLOADED,
    DIALOG,
    DIALOG_IF_DOWNLOADED,
    DIALOG_WITH_NEW_ACTIVITY
}
