package com.facebook.react.bridge;

/**
 * Stand-in for the React Native fork's code-cache result (react-android is not served): what a
 * saver asks of the disk cache for an entry.
 */
public enum CodeCacheResult {
    REQUEST_UPDATE
}
