package com.kwai.plugin.dva.util;

/**
 * Stand-in for the plugin host's (Dva) file utilities. The callers
 * name it only as the patch key of emptying a directory, which they do themselves.
 */
public final class FileUtils {
    private FileUtils() {
    }
}
