package com.kwai.live.gzone.tab.bean;

/**
 * Stand-in for the live SDK's game-zone tab source: where a game-zone tab was opened from.
 */
public enum LiveGzoneTabSource {
    UNKNOWN
}
